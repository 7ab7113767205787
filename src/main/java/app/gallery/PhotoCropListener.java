/*
 * Forwards a crop-button tap to onCropClick only while the adapter is not in selection mode;
 * otherwise the tap is ignored.
 */
package app.gallery;

import android.view.View;

class PhotoCropListener
        implements View.OnClickListener {

    final PhotoAdapter adapter;
    final int position;

    PhotoCropListener(PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (!(adapter.selectionMode)) {

            adapter.listener.onCropClick(position);
        }
    }
}
