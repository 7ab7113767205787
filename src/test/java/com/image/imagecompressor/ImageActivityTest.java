/*
 * Tests ImageActivity, which shows the images of one output folder whose full path comes in the
 * NAME extra. A tap opens ViewActivity at that index, and per-item buttons share or delete one
 * image. A long press starts selection mode, in which the toolbar counts the picks and its menu
 * shares or deletes them all. threeImages fills a folder with three 10x10 PNGs and opens the
 * activity on it.
 */
package com.image.imagecompressor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;

public class ImageActivityTest extends AppTestBase {

    /**
     * Set by threeImages, which every test here calls first.
     */
    static File folder;

    static ImageActivity threeImages() throws Exception {
        for (String name : new String[]{"a.png", "b.png", "c.png"}) {
            image("Image Compressor/out/" + name, 10, 10);
        }
        folder = storage("Image Compressor/out");
        Intent intent = new Intent().putExtra("NAME", folder.getAbsolutePath());
        return Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
    }

    static Intent chosen(Activity activity) {
        // The started intent wraps the share intent in EXTRA_INTENT, as a chooser does; this
        // unwraps it.
        return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void tapViewsAndTheShareButtonSharesThatImage() throws Exception {
        ImageActivity images = threeImages();
        // The toolbar title is the last part of the folder's path.
        assertEquals("out", ((Toolbar) images.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(3, images.adapter.getItemCount());
        item(images, 1, R.id.main_frame).performClick();
        Intent view = shadowOf(images).getNextStartedActivity();
        assertEquals(ViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(folder.getAbsolutePath(), view.getStringExtra("NAME"));
        // The view intent carries the folder path and the tapped position, 1.
        assertEquals(1, view.getIntExtra("INDEX", -1));

        item(images, 2, R.id.view).performClick();
        Intent share = chosen(images);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The view button at position 2 shares that image as a file Uri in EXTRA_STREAM.
        assertEquals(Uri.fromFile(new File(images.images.get(2).getImagePath())), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteOneByItsButtonThenTheSelectedOnes() throws Exception {
        ImageActivity images = threeImages();
        // The test takes the first entry of listFiles() as the file behind item 0.
        File[] files = folder.listFiles();
        item(images, 0, R.id.remove).performClick();
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        // Cancel keeps all three files.
        assertEquals(3, folder.list().length);
        item(images, 0, R.id.remove).performClick();
        confirm();
        await(() -> !images.progressDialog.isShowing());
        assertFalse(files[0].exists());
        assertEquals(2, images.images.size());

        // A long click enters selection mode with that item picked, and a plain click then adds
        // item 1, so the title reads 2 selected.
        item(images, 0, R.id.main_frame).performLongClick();
        assertTrue(images.adapter.isSelectionMode());
        item(images, 1, R.id.main_frame).performClick();
        assertEquals("2 selected", ((Toolbar) images.findViewById(R.id.toolbar)).getTitle().toString());
        shadowOf(images).clickMenuItem(R.id.share);
        // With a selection, the share carries a list of both Uris.
        assertEquals(2, ((ArrayList<?>) chosen(images).getParcelableArrayListExtra(Intent.EXTRA_STREAM)).size());
        shadowOf(images).clickMenuItem(R.id.delete);
        confirm();
        await(() -> !images.progressDialog.isShowing());
        assertEquals(0, folder.list().length);
        assertEquals(0, images.images.size());
        // Deleting the selection empties the folder and ends selection mode.
        assertFalse(images.adapter.isSelectionMode());

        images.onBackPressed();
        // Back after a deletion sets RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(images).getResultCode());
    }

    @Test
    public void backLeavesSelectionModeFirst() throws Exception {
        ImageActivity images = threeImages();
        item(images, 0, R.id.main_frame).performLongClick();
        // Clicking the only picked item deselects it, and selection mode ends with it.
        item(images, 0, R.id.main_frame).performClick();
        assertFalse(images.adapter.isSelectionMode());
        item(images, 1, R.id.main_frame).performLongClick();
        // Back in selection mode clears the selection and stays open. Only the second back
        // finishes, with RESULT_CANCELED, since nothing was deleted in this test.
        images.onBackPressed();
        assertFalse(images.adapter.isSelectionMode());
        assertTrue(images.adapter.getSelectedItems().isEmpty());
        assertFalse(images.isFinishing());
        images.onBackPressed();
        assertTrue(images.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(images).getResultCode());
    }
}
