package com.image.imagecompressor;

import android.content.DialogInterface;

import app.photo.ImageDeleteTask;

/**
 * Confirms deleting every item currently selected in the adapter.
 */
class ImageDeleteListener implements DialogInterface.OnClickListener {
    final ImageActivity imageActivity;

    ImageDeleteListener(ImageActivity imageActivity1) {
        this.imageActivity = imageActivity1;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.imageActivity.progressDialog.setMessage("Deleting...");
        this.imageActivity.progressDialog.setIndeterminate(true);
        this.imageActivity.progressDialog.setCancelable(false);
        this.imageActivity.progressDialog.show();
        ImageActivity imageActivity1 = this.imageActivity;
        // Set before the task starts, so it is true whatever the task's outcome.
        imageActivity1.returnResult = true;
        new ImageDeleteTask(imageActivity1, imageActivity1.adapter.getSelectedItems(), this.imageActivity).execute(new String[0]);
    }
}
