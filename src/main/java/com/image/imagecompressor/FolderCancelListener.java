/*
 * Dialog click handler bound to a FolderActivity whose onClick takes no action and ignores both
 * the dialog and the pressed button.
 */
package com.image.imagecompressor;

import android.content.DialogInterface;

class FolderCancelListener implements DialogInterface.OnClickListener {
    final FolderActivity folderActivity;

    FolderCancelListener(FolderActivity folderActivity) {
        this.folderActivity = folderActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
