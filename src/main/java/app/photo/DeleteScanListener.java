/*
 * Media-scanner completion listener for DeleteFilesTask; its onScanCompleted ignores the scanned
 * path and URI.
 */
package app.photo;

import android.net.Uri;

class DeleteScanListener implements android.media.MediaScannerConnection.OnScanCompletedListener {
    final DeleteFilesTask task;

    DeleteScanListener(DeleteFilesTask task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
