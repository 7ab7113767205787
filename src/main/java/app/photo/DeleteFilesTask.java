/*
 * Deletes a file or directory tree on a worker thread, then works on the main thread. There it
 * broadcasts a media-scan intent: a scan-file intent with no data from KitKat on, and before that
 * a media-mounted intent for the public Pictures folder. It then asks MediaScannerConnection to
 * scan the deleted path and calls callback.onComplete. doInBackground fills paths and
 * onPostExecute reads it, so the scan depends on the background step having run first.
 */
package app.photo;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class DeleteFilesTask extends AsyncTask<String, String, String> {

    Context context;
    String path;
    String[] paths;
    TaskCallback callback;

    public DeleteFilesTask(Context c, String path,TaskCallback callback )
    {
        this.context = c;
        this.path = path;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(String... urls) {
        try{
            paths = new String[1];
            paths[0] = path;
            File file = new File(path);
            // The boolean result is dropped, so a partial delete is not reported to the callback.
            deleteRecursively(file);
        } catch (Exception exception) {
            exception.printStackTrace();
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
            // The listener's onScanCompleted is empty, so the per-path scan result is not used.
            MediaScannerConnection.scanFile(context, paths, null, new DeleteScanListener(DeleteFilesTask.this));
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        // Outside the try, so onComplete runs even when the broadcast or the scan throws.
        callback.onComplete();
    }

    /**
     * Depth-first: children go before their directory, because a non-empty directory cannot be
     * deleted. It stops at the first failure, or at a directory it can't list, and returns false,
     * leaving the rest in place.
     */
    public static boolean deleteRecursively(File file)
    {
        if (file.isDirectory())
        {
            String[] fileList = file.list();
            if (fileList == null)
            {
                return false;
            }
            for (int i=0; i<fileList.length; i++)

            {
                boolean deleted = deleteRecursively(new File(file, fileList[i]));
                if (!deleted)
                {
                    return false;
                }
            }
        }
        return file.delete();
    }

}
