package com.image.imagecompressor;

import androidx.viewpager.widget.ViewPager;

/**
 * Only onPageSelected changes state; the scroll callbacks ignore their input.
 */
class ViewPageChangeListener implements ViewPager.OnPageChangeListener {
    final ViewActivity viewActivity;

    ViewPageChangeListener(ViewActivity viewActivity1) {
        this.viewActivity = viewActivity1;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageSelected(int i) {
        // Stores the page index that the share action in ViewActivity reads.
        this.viewActivity.currentIndex = i;
    }
}
