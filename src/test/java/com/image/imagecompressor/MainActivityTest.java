/*
 * Robolectric tests drive MainActivity through its views: startup settings and banner, a native ad
 * in its slot, the toolbar drawer and the intents its entries start, the back key with its exit
 * dialog, and the image grid's open, remove and multi-select delete. Helpers click the navigation
 * button or a drawer entry and then run the drawer animation to rest, so each isDrawerOpen check
 * sees a settled state. Started intents come off the activity shadow's queue in order, and each
 * read consumes one.
 */
package com.image.imagecompressor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import daily.ImageSettings;
import daily.MyComp;

public class MainActivityTest extends AdTestBase {

    /**
     * Clicks each ImageButton child of the toolbar, where the navigation toggle sits, then settles
     * the drawer so its open or closed state is final before the caller checks it.
     */
    static void navigationClick(MainActivity main) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settleDrawer(main.drawerLayout);
    }

    /**
     * Opening and closing animate, so the looper first runs a second of fake time, computeScroll
     * then lets the drawer apply its pending scroll, and a last idle runs whatever that step
     * posted; without these isDrawerOpen could still report the old state.
     */
    static void settleDrawer(DrawerLayout drawer) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Share goes through a chooser, so the started intent is unwrapped through EXTRA_INTENT to
     * reach the send intent itself; reading it also takes it off the started queue.
     */
    static Intent chosen(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Index is zero-based while the entry ids are numbered from one, so index 3 clicks the view
     * named linear4; the id is looked up by name at run time inside leftDrawer's view.
     */
    static void drawerItem(MainActivity main, int index) {
        main.leftDrawer.getView().findViewById(main.getResources().getIdentifier("linear" + (index + 1), "id", main.getPackageName())).performClick();
        settleDrawer(main.drawerLayout);
    }

    @Test
    public void startOpensTheMainScreenScaledToTheDisplay() {
        // setup runs create, start and resume, so the grid, banner and toolbar exist before the
        // asserts; the grid starts empty.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyComp);
        assertEquals(720, ImageSettings.getInstance().maxWidth);
        assertEquals(1280, ImageSettings.getInstance().maxHeight);
        assertEquals(0, main.adapter.getItemCount());
        assertTrue(((FrameLayout) main.findViewById(R.id.adbar)).getChildAt(0) instanceof AdView);
        assertEquals("Compressed Images", ((TextView) main.findViewById(R.id.text3)).getText().toString());
        // The drawer toggle was synced by the posted runnable: the toolbar shows its icon.
        assertTrue(((Toolbar) main.findViewById(R.id.toolbar)).getNavigationIcon() != null);
    }

    @Test
    public void nativeAdRendersInItsSlotAsInTheDrawer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // AdLoader.loadAd delivers nothing, so the test hands the base class's test ad straight to
        // the listener; its argument shows up as the price text.
        new MainAdLoadedListener(main).onUnifiedNativeAdLoaded(testAd("Free"));
        View adView = main.nativeBar.getChildAt(0);
        assertEquals("Headline", ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Free", ((TextView) adView.findViewById(R.id.ad_price)).getText().toString());
        assertEquals(View.GONE, adView.findViewById(R.id.ad_store).getVisibility());
        assertEquals(4.5f, ((RatingBar) adView.findViewById(R.id.ad_stars)).getRating(), 0.01f);
    }

    @Test
    public void drawerOpensFromTheToolbarAndItsItemsAct() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same toolbar button toggles: one click opens the drawer, the next closes it.
        navigationClick(main);
        assertTrue(main.drawerLayout.isDrawerOpen(8388611));
        navigationClick(main);
        assertFalse(main.drawerLayout.isDrawerOpen(8388611));

        navigationClick(main);
        drawerItem(main, 0);
        assertFalse(main.drawerLayout.isDrawerOpen(8388611));

        String link = "http://play.google.com/store/apps/details?id=com.image.imagecompressor";
        drawerItem(main, 3);
        Intent share = chosen(main);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT));
        // Rate starts its view intent directly, with no chooser, so it is read off the queue as it
        // is.
        drawerItem(main, 4);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(link, rate.getDataString());

        // Without storage permission, entry 2 records pending action 2 and requests the permission
        // with code 1; after grantStorage the same entry starts FolderActivity. The drawer is not
        // reopened because drawerItem clicks the view whatever the drawer state.
        drawerItem(main, 2);
        assertEquals(2, main.pendingAction);
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        grantStorage();
        drawerItem(main, 2);
        assertEquals(FolderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        drawerItem(main, 1);
        assertEquals(BrowseActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());

        drawerItem(main, 5);
        assertTrue(dialog().isShowing());
    }

    @Test
    public void backClosesTheDrawerThenAsksToExit() {
        // The back view closes an open drawer without leaving; with the drawer shut, the back key
        // asks first: the negative button keeps the activity, confirming finishes it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        navigationClick(main);
        main.findViewById(R.id.back).performClick();
        settleDrawer(main.drawerLayout);
        assertFalse(main.drawerLayout.isDrawerOpen(8388611));
        assertFalse(main.isFinishing());

        main.onBackPressed();
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        confirm();
        assertTrue(main.isFinishing());
    }

    @Test
    public void gridViewsRemovesAndRemovesTheSelection() throws Exception {
        // Three 40x20 images in one folder; each cell's text ends with the file size in KB and the
        // pixel size.
        File a = image("DCIM/a.png", 40, 20), b = image("DCIM/b.png", 40, 20), c = image("DCIM/c.png", 40, 20);
        MainActivity main = mainWith(a, b, c);
        assertTrue(((TextView) item(main, 0, R.id.main_text)).getText().toString().endsWith(" KB\n40 x 20"));

        // Tapping cell 1 opens ViewActivity with the folder path as NAME and an INDEX into that
        // folder's listFiles order, which must land on b.
        item(main, 1, R.id.main_frame).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(a.getParent(), view.getStringExtra("NAME"));
        assertEquals(b.getName(), new File(a.getParent()).listFiles()[view.getIntExtra("INDEX", -1)].getName());

        // Outside selection mode the remove button drops that entry: [a, b, c] becomes [a, b].
        item(main, 2, R.id.remove).performClick();
        assertEquals(2, main.images.size());

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // A long press enters selection mode with that cell selected; taps then toggle cells, 1 to
        // 2 and back to 1, and remove does nothing while selecting.
        item(main, 0, R.id.main_frame).performLongClick();
        assertTrue(main.selectionMode);
        assertEquals("1 selected", toolbar.getTitle().toString());
        item(main, 1, R.id.main_frame).performClick();
        assertEquals("2 selected", toolbar.getTitle().toString());
        item(main, 1, R.id.main_frame).performClick();
        assertEquals("1 selected", toolbar.getTitle().toString());
        item(main, 1, R.id.remove).performClick();
        assertEquals(2, main.images.size());

        // Delete asks first: cancelling keeps both entries; confirming removes the selected a,
        // leaves b, ends selection mode and restores the app title.
        shadowOf(main).clickMenuItem(R.id.delete);
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, main.images.size());
        shadowOf(main).clickMenuItem(R.id.delete);
        confirm();
        assertEquals(1, main.images.size());
        assertEquals(b.getAbsolutePath(), main.images.get(0).getImagePath());
        assertFalse(main.selectionMode);
        assertEquals("Image Compressor", toolbar.getTitle().toString());

        // Tapping the only selected cell deselects it, and with nothing selected, selection mode
        // ends.
        item(main, 0, R.id.main_frame).performLongClick();
        item(main, 0, R.id.main_frame).performClick();
        assertFalse(main.selectionMode);
    }
}
