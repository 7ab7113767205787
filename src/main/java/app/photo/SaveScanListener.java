/*
 * Media-scanner completion listener for SaveBitmapsTask; its onScanCompleted ignores the scanned
 * path and URI.
 */
package app.photo;

import android.net.Uri;

class SaveScanListener implements android.media.MediaScannerConnection.OnScanCompletedListener {
    final SaveBitmapsTask task;

    SaveScanListener(SaveBitmapsTask task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
