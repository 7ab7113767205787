package app.photo;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;

import model.AlbumInfo;

/**
 * Deletes the file of each item (its getImagePath()) in the background, then asks the media
 * scanner to refresh those paths and reports completion.
 */
public class ImageDeleteTask extends AsyncTask<String, String, String> {

    Context context;
    ArrayList<AlbumInfo> images;
    String[] paths;
    TaskCallback callback;

    public ImageDeleteTask(Context context, ArrayList<AlbumInfo> images, TaskCallback callback) {
        this.context = context;
        this.images = images;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(String... strings) {
        paths = new String[images.size()];
        for (int i = 0; i < images.size(); i++) {
            paths[i] = images.get(i).getImagePath();
            new File(paths[i]).delete();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        try {
            MediaScannerConnection.scanFile(context, paths, null, new CopyScanListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.onComplete();
    }
}
