package com.image.imagecompressor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import daily.ImageSettings;
import model.AlbumInfo;

/**
 * What the screen tests share: real image files on the emulated external storage, the app's
 * dialogs and grids, and waiting for the background tasks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {

    /** The singletons outlive a test in Robolectric's class loader: each test starts anew. */
    @Before
    public void newSingletons() {
        ImageSettings.instance = null;
        daily.AdManager.instance = null;
    }

    static File storage(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    /** A PNG of the given size under external storage: left half red, right half blue. */
    static File image(String path, int width, int height) throws IOException {
        File file = storage(path);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        for (int x = width / 2; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs the main looper until done holds, while the tasks work on their threads. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("timed out");
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void clickDialog(int which) {
        dialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void confirm() {
        clickDialog(DialogInterface.BUTTON_POSITIVE);
    }

    /** The view with the id in the grid's item at the position, after a layout of the grid. */
    static View item(Activity activity, int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = activity.findViewById(activity instanceof CropActivity ? R.id.modes : R.id.recycler);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 720, 4000);
        return recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The photos as Browse hands them over: one AlbumInfo each, its path in getImagePath(). */
    static ArrayList<AlbumInfo> albums(File... photos) {
        ArrayList<AlbumInfo> albums = new ArrayList<>();
        for (File photo : photos) {
            AlbumInfo info = new AlbumInfo();
            info.setImagePath(photo.getAbsolutePath());
            albums.add(info);
        }
        return albums;
    }

    /** MainActivity as the launcher starts it, with the photos handed back as Browse does. */
    static MainActivity mainWith(File... photos) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageSettings.getInstance().items.addAll(albums(photos));
        main.onActivityResult(MainActivity.BROWSE_REQUEST, Activity.RESULT_OK, null);
        return main;
    }
}
