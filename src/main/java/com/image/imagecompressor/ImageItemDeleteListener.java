/*
 * Deletes one image from the list: shows a non-cancelable spinner, sets returnResult, starts an
 * ImageDeleteTask on the activity's selectedImages, then drops the stored position from the list
 * and refreshes the adapter.
 */
package com.image.imagecompressor;

import android.content.DialogInterface;

import app.photo.ImageDeleteTask;

class ImageItemDeleteListener implements DialogInterface.OnClickListener {
    final ImageActivity imageActivity;
    final int position;

    ImageItemDeleteListener(ImageActivity imageActivity, int position) {
        this.imageActivity = imageActivity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.imageActivity.progressDialog.setMessage("Deleting...");
        this.imageActivity.progressDialog.setIndeterminate(true);
        this.imageActivity.progressDialog.setCancelable(false);
        this.imageActivity.progressDialog.show();
        this.imageActivity.returnResult = true;
        new ImageDeleteTask(this.imageActivity, this.imageActivity.selectedImages, this.imageActivity).execute(new String[0]);
        // Removed at once, without waiting for the task; position must still be a valid index or
        // remove throws.
        this.imageActivity.images.remove(this.position);
        this.imageActivity.adapter.notifyDataSetChanged();
    }
}
