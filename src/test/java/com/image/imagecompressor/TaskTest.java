/*
 * Robolectric tests fill the main screen's fields, click compress, resize or exact, wait until the
 * output folder is opened, and then check each output's JPEG header and pixel size. One test
 * checks the toasts that stop a job before it starts. The last runs the three task classes
 * directly on a set that includes an undecodable file, then looks for leaked file handles and null
 * scan paths. The sources are a 400x200 and a 300x300 image in different folders.
 */
package com.image.imagecompressor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import app.photo.ResizeImagesTask;
import app.photo.ResizeSaveTask;
import app.photo.SaveBitmapsTask;
import app.photo.TaskCallback;
import model.AlbumInfo;

/** Compress, resize and exact size from the main screen's buttons, on two real images. */
public class TaskTest extends AppTestBase {

    static MainActivity main() throws IOException {
        return mainWith(image("DCIM/wide.png", 400, 200), image("Pictures/square.png", 300, 300));
    }

    static void type(MainActivity main, int field, String text) {
        ((EditText) main.findViewById(field)).setText(text);
    }

    /** Clicks the button, waits for the output folder to open, and returns the folder. */
    static File run(MainActivity main, int button) throws InterruptedException {
        // The job opens ImageActivity on the output folder when done, so the test polls for that
        // started intent; the one-element array lets the lambda store it. By then the progress
        // dialog is closed and has counted both photos.
        main.findViewById(button).performClick();
        Intent[] opened = new Intent[1];
        await(() -> (opened[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(ImageActivity.class.getName(), opened[0].getComponent().getClassName());
        assertFalse(main.progressDialog.isShowing());
        assertEquals(2, main.progressDialog.getProgress());
        return new File(opened[0].getStringExtra("NAME"));
    }

    /** Width and height of the JPEG file. */
    static int[] jpegSize(File file) throws IOException {
        // Outputs keep their .png names, so the content is checked for the JPEG start marker FF D8
        // rather than judged by extension; decoding only bounds then reads the size without
        // building a bitmap.
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return new int[]{options.outWidth, options.outHeight};
    }

    @Test
    public void compressWritesJpegsOfTheSameSize() throws Exception {
        MainActivity main = main();
        type(main, R.id.folder_name, "small");
        type(main, R.id.quality, "40");
        File folder = run(main, R.id.compress);
        // Output goes to Image Compressor/<folder name> under external storage, and quality 40
        // keeps each image's size.
        assertEquals(storage("Image Compressor/small"), folder);
        assertArrayEquals(new int[]{400, 200}, jpegSize(new File(folder, "wide.png")));
        assertArrayEquals(new int[]{300, 300}, jpegSize(new File(folder, "square.png")));
    }

    @Test
    public void resizeKeepsTheRatioByWidthOrByHeight() throws Exception {
        MainActivity main = main();
        type(main, R.id.folder_name, "byWidth");
        // By width, size 100 fixes the width and scales the height: 400x200 becomes 100x50 and
        // 300x300 becomes 100x100.
        type(main, R.id.size, "100");
        File folder = run(main, R.id.resize);
        assertArrayEquals(new int[]{100, 50}, jpegSize(new File(folder, "wide.png")));
        assertArrayEquals(new int[]{100, 100}, jpegSize(new File(folder, "square.png")));

        type(main, R.id.folder_name, "byHeight");
        // The size field still holds 100; by height, 400x200 becomes 200x100. A new folder name
        // keeps this run's output apart from the first.
        main.findViewById(R.id.by_height).performClick();
        folder = run(main, R.id.resize);
        assertArrayEquals(new int[]{200, 100}, jpegSize(new File(folder, "wide.png")));
    }

    @Test
    public void exactSizeIgnoresTheRatio() throws Exception {
        MainActivity main = main();
        type(main, R.id.folder_name, "exact");
        // Both outputs become 64x32, so the square is stretched.
        type(main, R.id.width, "64");
        type(main, R.id.height, "32");
        File folder = run(main, R.id.exact);
        assertArrayEquals(new int[]{64, 32}, jpegSize(new File(folder, "wide.png")));
        assertArrayEquals(new int[]{64, 32}, jpegSize(new File(folder, "square.png")));
    }

    @Test
    public void aMissingPhotoListNameOrNumberIsSaidAndNothingRuns() throws Exception {
        // With no photos the first check fails; with photos, each missing field is reported in
        // turn: folder name, then size for resize, then height for exact once width is set.
        MainActivity empty = mainWith();
        type(empty, R.id.folder_name, "out");
        type(empty, R.id.quality, "50");
        empty.findViewById(R.id.compress).performClick();
        assertEquals("Select images first", ShadowToast.getTextOfLatestToast());

        MainActivity main = main();
        type(main, R.id.quality, "50");
        main.findViewById(R.id.compress).performClick();
        assertEquals("Enter a folder name", ShadowToast.getTextOfLatestToast());
        type(main, R.id.folder_name, "out");
        main.findViewById(R.id.resize).performClick();
        assertEquals("Enter the size", ShadowToast.getTextOfLatestToast());
        type(main, R.id.width, "10");
        main.findViewById(R.id.exact).performClick();
        assertEquals("Enter the height", ShadowToast.getTextOfLatestToast());
        // No dialog was ever created and no output folder made, so no job started.
        assertNull(main.progressDialog);
        assertFalse(storage("Image Compressor/out").exists());
    }

    /** The files under external storage that this process holds open. */
    static List<Path> openFiles() {
        // Reads /proc/self/fd, so it works only where Linux provides it; each entry links to an
        // open file and is kept if it lies under external storage.
        List<Path> open = new ArrayList<>();
        for (File fd : new File("/proc/self/fd").listFiles()) {
            // A descriptor can close between listing and reading its link, and that IOException is
            // ignored.
            try {
                Path target = Files.readSymbolicLink(fd.toPath());
                if (target.startsWith(Environment.getExternalStorageDirectory().toPath())) {
                    open.add(target);
                }
            } catch (IOException closedMeanwhile) {
            }
        }
        return open;
    }

    static void finish(AsyncTask<String, String, String> task) throws Exception {
        // get blocks until the background work ends, then idling the main looper runs the result
        // callbacks posted there.
        task.execute().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A photo that does not decode, an output name taken by a folder, or a size the scaler refuses
     * skips that photo: no null path goes to the scanner and no file is left open.
     */
    @Test
    public void skippedPhotosLeaveNoNullScanPathAndNoOpenFile() throws Exception {
        File wide = image("DCIM/wide.png", 400, 200);
        File broken = storage("DCIM/broken.jpg");
        Files.write(broken.toPath(), "not a picture".getBytes());
        ArrayList<AlbumInfo> photos = albums(wide, broken);
        // Progress and completion are ignored; only files and scan paths are checked.
        TaskCallback callback = new TaskCallback() {
            public void onProgress(int i) {
            }

            public void onComplete() {
            }
        };
        // Three ways to skip: the broken file fails to decode, a directory named like the output
        // blocks writing wide.png under out/taken, and width 0 is a size the scaler refuses.
        finish(new SaveBitmapsTask(RuntimeEnvironment.getApplication(), "out/quality", 50, photos, callback));
        storage("out/taken/wide.png").mkdirs();
        finish(new ResizeSaveTask(RuntimeEnvironment.getApplication(), "out/taken", 64, 32, photos, callback));
        finish(new ResizeSaveTask(RuntimeEnvironment.getApplication(), "out/zero", 0, 32, photos, callback));
        assertEquals(List.of(), openFiles());
        // Last: Robolectric's BitmapFactory.decodeFile, which it calls, holds the file until a GC.
        finish(new ResizeImagesTask(RuntimeEnvironment.getApplication(), "out/byWidth", true, 100, photos, callback));
        // A skipped photo must not pass a null path to the media scanner.
        assertFalse(ShadowMediaScannerConnection.getSavedPaths().contains(null));
    }
}
