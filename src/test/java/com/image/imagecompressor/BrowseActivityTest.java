/*
 * Tests the path from MainActivity's browse button, through the storage permission request, into
 * BrowseActivity and back. BrowseActivity lists the image folders found on external storage, each
 * description carrying its image count. pick drives one round: tap a folder, tap a photo in it,
 * press Done, then hand the result back to main, which appends the photos to its grid. The other
 * tests cover Done with nothing picked, select all, back, and a denied permission.
 */
package com.image.imagecompressor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class BrowseActivityTest extends AppTestBase {

    /** Browse from the main screen, tap the folder at the index and the photo in it, then Done. */
    static void pick(MainActivity main, int folder, int photo) {
        main.findViewById(R.id.browse).performClick();
        // The browse click must start Browse for a result with request code 101. That same intent
        // then builds the BrowseActivity, so Browse sees what main sent.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(101, request.requestCode);
        BrowseActivity browse = Robolectric.buildActivity(BrowseActivity.class, request.intent).setup().get();
        // The first tap at the folder index opens that folder, and the second, at the photo index
        // in the same recycler, picks a photo. item lays the grid out again before each lookup.
        item(browse, folder, R.id.main_frame).performClick();
        item(browse, photo, R.id.main_frame).performClick();
        shadowOf(browse).clickMenuItem(R.id.done);
        assertTrue(browse.isFinishing());
        // Passes Browse's result code and intent back to main the way the system would, so main's
        // onActivityResult runs as it does in the app.
        shadowOf(main).receiveResult(request.intent, shadowOf(browse).getResultCode(), shadowOf(browse).getResultIntent());
    }

    @Test
    public void photosPickedFromTwoFoldersReachTheMainGrid() throws Exception {
        File b = image("DCIM/Camera/b.png", 40, 30);
        image("DCIM/Camera/a.png", 40, 30);
        File c = image("Pictures/c.png", 64, 48);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.browse).performClick();
        // Without granted storage, the click only records pending action 1 and asks for
        // permissions with request code 1. Nothing starts before the grant.
        assertEquals(1, main.pendingAction);
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        grantStorage();
        // The shadow grants first so the permission reads as held. The callback is then called by
        // hand, and with both results granted the pending browse starts BrowseActivity.
        main.onRequestPermissionsResult(1, main.permissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(BrowseActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());

        BrowseActivity browse = Robolectric.buildActivity(BrowseActivity.class).setup().get();
        // The test does not rely on folder order: camera is 0 or 1 depending on which description
        // starts with Camera, and Pictures is the other index.
        int camera = browse.folders.get(0).description.startsWith("Camera") ? 0 : 1;
        assertEquals(2, browse.folders.size());
        assertEquals("Camera (2)", browse.folders.get(camera).description);
        assertEquals("Pictures (1)", browse.folders.get(1 - camera).description);
        // The Pictures folder's label is the path of c, its only photo.
        assertEquals(c.getAbsolutePath(), browse.folders.get(1 - camera).label);

        // b's index is looked up because the order of a.png and b.png inside Camera is never
        // asserted.
        int bIndex = browse.folderImages.get(camera).indexOf(b.getAbsolutePath());
        pick(main, camera, bIndex);
        pick(main, 1 - camera, 0);
        // One pick per folder, and main keeps both in pick order: b first, then c.
        assertEquals(2, main.images.size());
        assertEquals(b.getAbsolutePath(), main.images.get(0).getImagePath());
        assertEquals(c.getAbsolutePath(), main.images.get(1).getImagePath());
        // The grid text for c ends with a newline and its decoded size, 64 x 48.
        assertTrue(((TextView) item(main, 1, R.id.main_text)).getText().toString().endsWith("\n64 x 48"));
        assertTrue(main.adapter.getSelectedItems().isEmpty());
        // No item starts selected. A long click on the second item selects only that item, and the
        // selection holds c.
        item(main, 1, R.id.main_frame).performLongClick();
        assertEquals(1, main.adapter.getSelectedItems().size());
        assertEquals(c.getAbsolutePath(), main.adapter.getSelectedItems().get(0).getImagePath());
    }

    @Test
    public void doneWithoutPhotosStaysAndSelectAllPicksTheFolder() throws Exception {
        image("DCIM/a.png", 10, 10);
        image("DCIM/b.jpg", 10, 10);
        BrowseActivity browse = Robolectric.buildActivity(BrowseActivity.class).setup().get();
        // With nothing picked, Done shows a toast and keeps Browse open.
        shadowOf(browse).clickMenuItem(R.id.done);
        assertEquals("No image selected", ShadowToast.getTextOfLatestToast());
        assertFalse(browse.isFinishing());

        // Opening the folder alone picks nothing, so Done still does not finish.
        item(browse, 0, R.id.main_frame).performClick();
        shadowOf(browse).clickMenuItem(R.id.done);
        assertFalse(browse.isFinishing());
        shadowOf(browse).clickMenuItem(R.id.select_all);
        // Back after select all does not finish Browse. The next tap at index 0, then select all
        // and Done, picks both files and returns RESULT_OK.
        browse.onBackPressed();
        assertFalse(browse.isFinishing());
        item(browse, 0, R.id.main_frame).performClick();
        shadowOf(browse).clickMenuItem(R.id.select_all);
        shadowOf(browse).clickMenuItem(R.id.done);
        assertEquals(Activity.RESULT_OK, shadowOf(browse).getResultCode());
        // The picks land in the ImageSettings singleton's items list, which AppTestBase clears
        // before each test.
        assertEquals(2, daily.ImageSettings.getInstance().items.size());
    }

    @Test
    public void deniedPermissionIsSaidAndNothingOpens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.browse).performClick();
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        // Clears started activities so the check below sees only what follows the denial.
        shadowOf(main).clearNextStartedActivities();
        // One denied result out of two is enough for the toast, and no activity starts.
        main.onRequestPermissionsResult(1, main.permissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("Storage permission is needed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
