/*
 * Media-scanner completion listener that holds an ImageDeleteTask; its onScanCompleted takes no
 * action.
 */
package app.photo;

import android.net.Uri;

class CopyScanListener implements android.media.MediaScannerConnection.OnScanCompletedListener {
    final ImageDeleteTask task;

    CopyScanListener(ImageDeleteTask task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
