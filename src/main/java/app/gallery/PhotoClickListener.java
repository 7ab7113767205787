/*
 * Tap handler for a PhotoAdapter cell. Outside selection mode it reports onItemClick. In selection
 * mode it flips the item's selected flag, rebinds all rows so the check mark updates, then reports
 * onSelectionToggled.
 */
package app.gallery;

import android.view.View;

import model.AlbumInfo;

class PhotoClickListener
        implements View.OnClickListener {

    final PhotoAdapter adapter;
    final int position;

    PhotoClickListener(PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        if (!(adapter.selectionMode)) {

            adapter.listener.onItemClick(position);
        } else {
            AlbumInfo albumInfo = adapter.items.get(position);

            albumInfo.setSelected(!(albumInfo.isSelected()));

            adapter.items.set(position, albumInfo);

            adapter.notifyDataSetChanged();

            adapter.listener.onSelectionToggled(position);
        }
    }
}
