/*
 * Robolectric tests build ViewActivity from the intent a grid tap actually started. They check
 * that the pager opens at the tapped index, that a swipe changes which file is shared, and that
 * home finishes. A viewer whose folder has vanished shows no pages and shares nothing.
 */
package com.image.imagecompressor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

public class ViewActivityTest extends AppTestBase {

    @Test
    public void pagerStartsAtIndexAndSharesTheShownFileAfterASwipe() throws Exception {
        ImageActivity images = ImageActivityTest.threeImages();
        item(images, 1, R.id.main_frame).performClick();
        // Tapping cell 1 of the three-image screen gives an intent whose INDEX starts the pager on
        // page 1.
        ViewActivity viewer = Robolectric.buildActivity(ViewActivity.class, shadowOf(images).getNextStartedActivity()).setup().get();
        ViewPager pager = viewer.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("out", viewer.getSupportActionBar().getTitle().toString());

        pager.setCurrentItem(2);
        // currentIndex follows page changes, so share sends the file at position 2 of the folder
        // listing as a file URI.
        assertEquals(2, viewer.currentIndex);
        shadowOf(viewer).clickMenuItem(R.id.share);
        Intent share = ImageActivityTest.chosen(viewer);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        File third = ImageActivityTest.folder.listFiles()[2];
        assertEquals(Uri.parse("file:///" + third.getAbsolutePath()), share.getParcelableExtra(Intent.EXTRA_STREAM));

        shadowOf(viewer).clickMenuItem(android.R.id.home);
        assertTrue(viewer.isFinishing());
    }

    /** A photo on the main screen whose folder has gone opens an empty viewer: share sends nothing. */
    @Test
    public void shareInAnEmptyViewerSendsNothing() throws Exception {
        File photo = image("Gone/a.png", 10, 10);
        MainActivity main = mainWith(photo);
        // Photo and folder are removed after the grid lists them, so the viewer finds no files and
        // has zero pages, and share starts no activity.
        photo.delete();
        photo.getParentFile().delete();
        item(main, 0, R.id.main_frame).performClick();
        ViewActivity viewer = Robolectric.buildActivity(ViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(0, ((ViewPager) viewer.findViewById(R.id.pager)).getAdapter().getCount());
        shadowOf(viewer).clickMenuItem(R.id.share);
        assertNull(shadowOf(viewer).getNextStartedActivity());
    }
}
