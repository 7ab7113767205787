package com.image.imagecompressor;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Rename dialog button: stores the typed name, trimmed of surrounding spaces, then calls
 * renameFolder.
 */
class FolderRenameListener implements DialogInterface.OnClickListener {
    final FolderActivity folderActivity;
    final EditText nameField;

    FolderRenameListener(FolderActivity folderActivity1, EditText nameField1) {
        this.folderActivity = folderActivity1;
        this.nameField = nameField1;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.folderActivity.newName = this.nameField.getText().toString().trim();
        this.folderActivity.renameFolder();
    }
}
