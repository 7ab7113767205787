/*
 * Tap handler for SimplePhotoAdapter. It flips the tapped photo's selected flag in the shared
 * photos list and rebinds every row so the check mark shows the new state. It reports to no
 * listener.
 */
package app.gallery;

import android.view.View;

import model.AlbumInfo;

class PhotoToggleListener
        implements View.OnClickListener {

    final SimplePhotoAdapter adapter;
    final int position;

    PhotoToggleListener(SimplePhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlbumInfo albumInfo = adapter.photos.get(position);

        albumInfo.setSelected(!(albumInfo.isSelected()));

        adapter.photos.set(position, albumInfo);

        adapter.notifyDataSetChanged();
    }
}
