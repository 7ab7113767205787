/*
 * On a dialog click, shows the folder activity's progress dialog as a spinner, then starts a
 * DeleteFilesTask named after the folder at the activity's deletePosition.
 */
package com.image.imagecompressor;

import android.content.DialogInterface;

import app.photo.DeleteFilesTask;

class FolderDeleteListener implements DialogInterface.OnClickListener {
    final FolderActivity folderActivity;

    FolderDeleteListener(FolderActivity folderActivity) {
        this.folderActivity = folderActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.folderActivity.progressDialog.setMessage("Deleting...");
        this.folderActivity.progressDialog.setIndeterminate(true);
        // Made non-cancelable so the user cannot dismiss the spinner while the delete task runs.
        this.folderActivity.progressDialog.setCancelable(false);
        this.folderActivity.progressDialog.show();
        // The activity's deletePosition must be a valid index into folders before this click, or
        // get throws.
        new DeleteFilesTask(this.folderActivity, this.folderActivity.folders.get(this.folderActivity.deletePosition).getName(), this.folderActivity).execute(new String[0]);
    }
}
