/*
 * Reports page selections from the viewer's ViewPager back to ViewActivity by storing the selected
 * position as its currentIndex; scroll progress is ignored.
 */
package com.image.imagecompressor;

import androidx.viewpager.widget.ViewPager;

/**
 * Only onPageSelected changes state; the scroll callbacks ignore their input.
 */
class ViewPageChangeListener implements ViewPager.OnPageChangeListener {
    final ViewActivity viewActivity;

    ViewPageChangeListener(ViewActivity viewActivity) {
        this.viewActivity = viewActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // The share action reads this index to pick the file to send.
        this.viewActivity.currentIndex = position;
    }
}
