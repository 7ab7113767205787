/*
 * Media-scanner completion listener that holds a ResizeImagesTask; its onScanCompleted takes no
 * action.
 */
package app.photo;

import android.net.Uri;

class ExternalScanListener implements android.media.MediaScannerConnection.OnScanCompletedListener {
    final ResizeImagesTask task;

    ExternalScanListener(ResizeImagesTask task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
