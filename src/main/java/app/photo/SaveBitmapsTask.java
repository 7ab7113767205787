/*
 * Re-encodes each AlbumInfo image as a JPEG at the given quality and at its original size, into
 * folderName below the external storage root, keeping its source file name. doInBackground calls
 * saveBitmap for each position in files. saveBitmap records the output path in savedPaths[index]
 * and calls callback.onProgress(index) from the worker thread. onPostExecute then broadcasts a
 * media-scan intent, scans the non-null recorded paths and calls callback.onComplete on the main
 * thread.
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
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import model.AlbumInfo;

public class SaveBitmapsTask extends AsyncTask<String, String, String> {

    Context context;
    ArrayList<AlbumInfo> files;
    String folderName;
    int quality;
    TaskCallback callback;
    String[] savedPaths;

    public SaveBitmapsTask(Context c, String folderName, int quality, ArrayList<AlbumInfo> files, TaskCallback callback )
    {
        this.context = c;
        this.folderName = folderName;
        this.quality = quality;
        this.files = files;
        this.callback = callback;
        // Sized once here and never reallocated; saveBitmap indexes it by position in files, so
        // files must not grow before the task runs.
        savedPaths = new String[this.files.size()];
    }

    @Override
    protected String doInBackground(String... urls) {
        try{
            for (int i = 0; i < files.size(); i++) {
                saveBitmap(files.get(i).getImagePath(), i);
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
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE );
                context.sendBroadcast(mediaScanIntent);
            } else {
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES))));
            }
            // Only the recorded output paths are scanned: a skipped image leaves a null slot.
            ArrayList<String> saved = new ArrayList<>(Arrays.asList(savedPaths));
            saved.removeAll(Collections.singleton(null));
            MediaScannerConnection.scanFile(context, saved.toArray(new String[0]), null, new SaveScanListener(this));

        }catch (Exception e)
        {
            e.printStackTrace();
        }


        // Outside the try, so the caller hears of completion even when the broadcast or the scan
        // throws.
        callback.onComplete();
    }


    private void saveBitmap(String path, int index)
    {
        try
        {
            Bitmap bitmap;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inTempStorage = new byte[32 * 1024];

            File dir = new File(Environment.getExternalStorageDirectory(), folderName);
            if (!dir.exists())
            {
                dir.mkdirs();
            }

            // The input is closed however the decode ends.
            try (FileInputStream fis = new FileInputStream (path))
            {
                bitmap = BitmapFactory.decodeFileDescriptor(fis.getFD(), null, options);

                if(bitmap!=null)
                {
                    Bitmap copy = Bitmap.createBitmap(bitmap);

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Keeps only the name after the last '/': /sdcard/DCIM/a.jpg becomes
                    // <folder>/a.jpg, and sources with equal names overwrite each other.
                    String filePath = dir.getPath() + File.separator + path.substring(path.lastIndexOf("/") + 1);
                    savedPaths[index] = filePath;
                    // Writes the field, not a local: a quality of 0 or -5 becomes 1 here and stays
                    // 1 for every later image.
                    if(quality<=0)
                    {
                        quality = 1;
                    }
                    // Only a successful encode opens and writes the output file; the recycling and
                    // the progress call below run either way.
                    if(bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos))
                    {
                        try (FileOutputStream outPut = new FileOutputStream(filePath))
                        {
                            baos.writeTo(outPut);
                        }
                    }

                    baos.flush();
                    copy.recycle();
                    bitmap.recycle();

                    // Runs on the worker thread.
                    callback.onProgress(index);
                }
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
