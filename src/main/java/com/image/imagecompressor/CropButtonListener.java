/*
 * Starts a new CropTask, an inner task class of the owning CropActivity, each time the attached
 * view is clicked.
 */
package com.image.imagecompressor;

import android.view.View;

class CropButtonListener implements View.OnClickListener {
    final CropActivity cropActivity;

    CropButtonListener(CropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void onClick(View view) {
        this.cropActivity.new CropTask().execute(new String[0]);
    }
}
