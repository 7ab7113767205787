/*
 * Media-scanner completion listener for ResizeSaveTask; its onScanCompleted ignores the scanned
 * path and URI.
 */
package app.photo;

import android.net.Uri;

class ResizeScanListener implements android.media.MediaScannerConnection.OnScanCompletedListener {
    final ResizeSaveTask task;

    ResizeScanListener(ResizeSaveTask task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
