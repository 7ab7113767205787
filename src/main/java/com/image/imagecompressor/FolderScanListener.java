/*
 * Receives the media scanner's completion callback for a FolderActivity; the scanned path and
 * content Uri are ignored and nothing happens.
 */
package com.image.imagecompressor;

import android.media.MediaScannerConnection;
import android.net.Uri;

class FolderScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final FolderActivity folderActivity;

    FolderScanListener(FolderActivity folderActivity) {
        this.folderActivity = folderActivity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
