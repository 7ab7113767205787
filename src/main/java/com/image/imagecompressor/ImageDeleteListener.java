/*
 * On a dialog click, shows the image activity's progress dialog as a spinner, sets returnResult
 * and starts an ImageDeleteTask on the adapter's currently selected items.
 */
package com.image.imagecompressor;

import android.content.DialogInterface;

import app.photo.ImageDeleteTask;

class ImageDeleteListener implements DialogInterface.OnClickListener {
    final ImageActivity imageActivity;

    ImageDeleteListener(ImageActivity imageActivity) {
        this.imageActivity = imageActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.imageActivity.progressDialog.setMessage("Deleting...");
        this.imageActivity.progressDialog.setIndeterminate(true);
        // Made non-cancelable so the spinner stays up while the delete task runs.
        this.imageActivity.progressDialog.setCancelable(false);
        this.imageActivity.progressDialog.show();
        // Set before the task starts, so the flag is already true while deletion is still in
        // progress.
        this.imageActivity.returnResult = true;
        new ImageDeleteTask(this.imageActivity, this.imageActivity.adapter.getSelectedItems(), this.imageActivity).execute(new String[0]);
    }
}
