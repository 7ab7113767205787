package com.image.imagecompressor;

import android.content.DialogInterface;

class FolderDismissListener implements DialogInterface.OnClickListener {
    final FolderActivity folderActivity;

    FolderDismissListener(FolderActivity folderActivity1) {
        this.folderActivity = folderActivity1;
    }

    /**
     * Empty on purpose; pressing the button only closes the dialog.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
