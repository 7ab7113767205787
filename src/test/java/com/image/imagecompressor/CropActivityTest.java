/*
 * Tests CropActivity opened from a MainActivity grid item. Cropping writes a new file under the
 * cache directory and finishes with its path in PATH, and main then swaps that file into the grid.
 * The crop view's frame follows a drag, and each ratio mode in the modes grid changes its shape.
 */
package com.image.imagecompressor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ucrop.CropImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class CropActivityTest extends AppTestBase {

    static CropActivity cropOf(MainActivity main, int position) {
        // Tapping the item's view button starts CropActivity for a result, and that intent builds
        // the crop screen.
        item(main, position, R.id.view).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        return Robolectric.buildActivity(CropActivity.class, request.intent).setup().get();
    }

    /**
     * Reads the red channel at column x on the middle row. image() paints the left half red and
     * the right half blue, so 255 means red and 0 means blue.
     */
    static int red(Bitmap bitmap, int x) {
        return Color.red(bitmap.getPixel(x, bitmap.getHeight() / 2));
    }

    @Test
    public void croppingAtOneToOneReplacesTheGridItem() throws Exception {
        MainActivity main = mainWith(image("DCIM/a.png", 10, 10), image("DCIM/wide.png", 400, 200));
        CropActivity crop = cropOf(main, 1);
        crop.findViewById(R.id.crop).performClick();
        // await pumps the main looper until the crop finishes the activity.
        await(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        String path = shadowOf(crop).getResultIntent().getStringExtra("PATH");
        assertTrue(path.startsWith(crop.getCacheDir().getPath()) && path.endsWith("wide.png"));
        Bitmap cropped = BitmapFactory.decodeFile(path);
        // At 1:1, the 400x200 image crops to a square of its full height: 200 x 200.
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());

        // Handing the result back replaces item 1's path with the cropped file, and its label then
        // ends with the new size.
        main.onActivityResult(MainActivity.CROP_REQUEST, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        assertEquals(path, main.images.get(1).getImagePath());
        assertTrue(((TextView) item(main, 1, R.id.main_text)).getText().toString().endsWith("\n200 x 200"));
    }

    @Test
    public void modeTitlesSetTheRatioAndADragMovesTheFrame() throws Exception {
        MainActivity main = mainWith(image("DCIM/wide.png", 400, 200));
        CropActivity crop = cropOf(main, 0);
        CropImageView view = crop.findViewById(R.id.crop_view);
        // The 200x200 frame sits in the middle: red on its left, blue on its right.
        Bitmap centred = view.getCroppedBitmap();
        assertEquals(255, red(centred, 0));
        assertEquals(0, red(centred, 199));

        long now = System.currentTimeMillis();
        // Dragging from x 500 to x 0 pushes the frame as far left as it goes. Its last column,
        // 199, turns red, so the frame now covers just the left half.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 0, 300, 0));
        Bitmap moved = view.getCroppedBitmap();
        assertEquals(200, moved.getWidth());
        assertEquals(255, red(moved, 199));

        // item() looks in the modes grid for CropActivity. Mode 2 gives a 150 x 200 frame, which
        // is 3:4 on the 200 height. Mode 3 gives a width of 356, about 16:9 of 200.
        item(crop, 2, R.id.done).performClick();
        Bitmap portrait = view.getCroppedBitmap();
        assertEquals(150, portrait.getWidth());
        assertEquals(200, portrait.getHeight());
        item(crop, 3, R.id.done).performClick();
        assertEquals(356, view.getCroppedBitmap().getWidth());
    }
}
