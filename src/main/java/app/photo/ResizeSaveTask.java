/*
 * Rescales each AlbumInfo image to exactly width × height and writes it as a quality-100 JPEG into
 * folderName below the external storage root, keeping its source file name. doInBackground walks
 * files in order and calls resizeAndSave with each position. That method records the output path
 * in savedPaths[index] and calls callback.onProgress(index) from the worker thread. onPostExecute
 * then runs on the main thread: it broadcasts a media-scan intent, scans the non-null savedPaths
 * entries and calls callback.onComplete. savedPaths is the only state the two phases share.
 */
package app.photo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import model.AlbumInfo;

public class ResizeSaveTask extends AsyncTask<String, String, String> {

    Context context;
    String folderName;
    String[] savedPaths;
    ArrayList<AlbumInfo> files;
    TaskCallback callback;
    int width,height;

    public ResizeSaveTask(Context c, String folderName, int width, int height, ArrayList<AlbumInfo> files, TaskCallback callback )
    {
        this.context = c;
        this.folderName = folderName;
        this.width = width;
        this.height = height;
        this.files = files;
        this.callback = callback;
        // Sized here, then replaced in doInBackground so that its length matches files at the time
        // the task runs.
        savedPaths = new String[files.size()];
    }
    @Override
    protected String doInBackground(String... urls) {
        try{

            // Example: three files at construction and five when the task runs give a new
            // five-slot array, so every index from the loop below is in range.
            savedPaths = new String[files.size()];

            for (int i = 0; i < files.size(); i++) {

                // The boolean result is dropped; an image that fails only leaves its slot null.
                resizeAndSave(width, height, files.get(i).getImagePath(), i);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        try
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE );
                context.sendBroadcast(mediaScanIntent);
            } else {
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES))));
            }
            // Only the recorded output paths are scanned: a skipped image leaves a null slot.
            ArrayList<String> saved = new ArrayList<>(Arrays.asList(savedPaths));
            saved.removeAll(Collections.singleton(null));
            MediaScannerConnection.scanFile(context, saved.toArray(new String[0]), null, new ResizeScanListener(this));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Outside the try, so onComplete runs even when the broadcast or the scan throws.
        callback.onComplete();
    }


    /**
     * Returns true when the output is written and false when a side is 2500 or more, the file
     * cannot be opened, decoding gives null, reading or writing fails, or memory runs out.
     */
    public boolean resizeAndSave(int width, int height, String path, int index)
    {
        // Checked before any file is opened: 2500×800 is refused and 2499×2499 passes. A refused
        // image records no path and reports no progress.
        if(width >= 2500 || height >= 2500)
        {
            return false;
        }
        FileInputStream fis = null;
        boolean result = false;
        try
        {
            Bitmap bitmap;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inTempStorage = new byte[32 * 1024];

            File dir = new File(Environment.getExternalStorageDirectory(), folderName);
            // A missing folder is created here; if it can't be made, opening the output below
            // throws FileNotFoundException and the method returns false.
            if (!dir.exists())
            {
                dir.mkdirs();
            }

            try
            {
                fis = new FileInputStream (path);
                bitmap = BitmapFactory.decodeFileDescriptor(fis.getFD(), null, options);

                if(bitmap!=null)
                {
                    // Stretches to the exact target with filtering and does not keep the aspect
                    // ratio: a 4000×3000 photo sent to 800×800 is squeezed more horizontally than
                    // vertically.
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                    bitmap.recycle();
                    // Keeps only the name after the last '/': /sdcard/DCIM/a.jpg becomes
                    // <folder>/a.jpg, so sources that share a name write to the same output file.
                    String filePath = dir.getPath() + File.separator + path.substring(path.lastIndexOf("/") + 1);
                    savedPaths[index] = filePath;
                    try (FileOutputStream outPut = new FileOutputStream(filePath))
                    {
                        baos.writeTo(outPut);

                        baos.flush();
                        outPut.flush();
                    }
                    result = true;

                    // Runs on the worker thread, not the main thread, once for each image that was
                    // written.
                    callback.onProgress(index);
                }
            }
            catch (FileNotFoundException exception)
            {
                return false;
            }
            catch (IOException exception)
            {
                result = false;
            }
        }
        catch (Exception e)
        {
            result = false;
        }
        catch (OutOfMemoryError oom)
        {
            result = false;
        }
        catch (Throwable throwable)
        {
            result = false;
        }
        finally
        {
            // Closes the input on every path, the early return included.
            try
            {
                if (fis != null)
                {
                    fis.close();
                }
            }
            catch (IOException ioException)
            {
            }
        }
        return result;
    }
}
