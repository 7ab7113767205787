/*
 * On a dialog click, copies the text typed into the name field into the folder activity's newName,
 * with surrounding whitespace trimmed, and then calls the activity's renameFolder.
 */
package com.image.imagecompressor;

import android.content.DialogInterface;
import android.widget.EditText;

class FolderRenameListener implements DialogInterface.OnClickListener {
    final FolderActivity folderActivity;
    final EditText nameField;

    FolderRenameListener(FolderActivity folderActivity, EditText nameField) {
        this.folderActivity = folderActivity;
        this.nameField = nameField;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.folderActivity.newName = this.nameField.getText().toString().trim();
        this.folderActivity.renameFolder();
    }
}
