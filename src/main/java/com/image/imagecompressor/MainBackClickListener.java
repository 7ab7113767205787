/*
 * Click handler that forwards a click on its view to the main activity's onBackPressed, as if Back
 * were pressed.
 */
package com.image.imagecompressor;

import android.view.View;

class MainBackClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    MainBackClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        this.mainActivity.onBackPressed();
    }
}
