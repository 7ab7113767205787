/*
 * Tests FolderActivity, which lists the subfolders of Image Compressor on external storage with
 * their item counts. It opens a folder in ImageActivity and renames or deletes folders through
 * dialogs. twoFolders builds first with two images and second with one. rename drives the edit
 * dialog by finding its text field in the dialog's view tree, then pressing the positive button.
 */
package com.image.imagecompressor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class FolderActivityTest extends AppTestBase {

    static FolderActivity twoFolders() throws Exception {
        image("Image Compressor/first/a.png", 10, 10);
        image("Image Compressor/first/b.png", 10, 10);
        image("Image Compressor/second/c.png", 10, 10);
        return Robolectric.buildActivity(FolderActivity.class).setup().get();
    }

    /**
     * Depth-first search for the first EditText under the view; it returns null when there is
     * none. The dialog's layout ids therefore need not be known.
     */
    static EditText field(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // The loop runs only for a ViewGroup; for any other view the instanceof test ends it at
        // once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Renames the folder at the position through its edit button and dialog. */
    static void rename(FolderActivity folders, int position, String name) {
        item(folders, position, R.id.edit).performClick();
        EditText field = field(dialog().getWindow().getDecorView());
        // folders store full paths in getName, and the field starts with only the last part of
        // that path.
        assertEquals(new File(folders.folders.get(position).getName()).getName(), field.getText().toString());
        field.setText(name);
        confirm();
    }

    @Test
    public void listsTheOutputFoldersAndOpensOne() throws Exception {
        FolderActivity folders = twoFolders();
        assertEquals(2, folders.folders.size());
        assertEquals("first", ((TextView) item(folders, 0, R.id.name)).getText().toString());
        assertTrue(((TextView) item(folders, 0, R.id.details)).getText().toString().endsWith("2 Item"));
        // getSize counts the files in a folder: second holds one.
        assertEquals(1, folders.folders.get(1).getSize());

        item(folders, 1, R.id.main_linear).performClick();
        // Opening a folder starts ImageActivity for a result, with the folder's full path in NAME.
        Intent opened = shadowOf(folders).getNextStartedActivityForResult().intent;
        assertEquals(ImageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(storage("Image Compressor/second").getAbsolutePath(), opened.getStringExtra("NAME"));
        new File(storage("Image Compressor/second"), "c.png").delete();
        // A result with request code 1 makes the list read the disk again, so the deleted file
        // shows as a size of 0.
        folders.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals(0, folders.folders.get(1).getSize());
    }

    @Test
    public void renameRefusesAnEmptyOrTakenName() throws Exception {
        FolderActivity folders = twoFolders();
        // A blank name and a name already taken are each refused with a toast, and first stays on
        // disk.
        rename(folders, 0, "  ");
        assertEquals("Enter a folder name", ShadowToast.getTextOfLatestToast());
        rename(folders, 0, "second");
        assertEquals("A folder with that name already exists", ShadowToast.getTextOfLatestToast());
        assertTrue(storage("Image Compressor/first").isDirectory());

        item(folders, 0, R.id.edit).performClick();
        // Cancel leaves the folder as it is.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(storage("Image Compressor/first").isDirectory());

        // The name is trimmed, so " third " renames first to third with both its files.
        rename(folders, 0, " third ");
        assertFalse(storage("Image Compressor/first").exists());
        assertEquals(2, storage("Image Compressor/third").list().length);
        // After the rename, third sits at index 1, after second.
        assertEquals(storage("Image Compressor/third").getAbsolutePath(), folders.folders.get(1).getName());
    }

    @Test
    public void deleteRemovesTheFolderWithItsFiles() throws Exception {
        FolderActivity folders = twoFolders();
        item(folders, 0, R.id.delete).performClick();
        // Cancel on the delete dialog keeps the folder.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(storage("Image Compressor/first").exists());

        item(folders, 0, R.id.delete).performClick();
        confirm();
        // Deletion runs while the progress dialog shows, so the wait ends once that dialog hides.
        await(() -> !folders.progressDialog.isShowing());
        assertFalse(storage("Image Compressor/first").exists());
        // Only second remains, and it is now at index 0.
        assertEquals(1, folders.folders.size());
        assertEquals(storage("Image Compressor/second").getAbsolutePath(), folders.folders.get(0).getName());
    }
}
