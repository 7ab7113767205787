/*
 * Long-press handler that starts selection mode in PhotoAdapter. It toggles the pressed item,
 * rebinds the grid, sets selectionMode and reports onItemLongClick.
 */
package app.gallery;

import android.view.View;

import model.AlbumInfo;

class PhotoLongClickListener
        implements View.OnLongClickListener {

    final PhotoAdapter adapter;
    final int position;

    PhotoLongClickListener(PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {

        if (!(adapter.selectionMode)) {

            AlbumInfo albumInfo = adapter.items.get(position);

            albumInfo.setSelected(!(albumInfo.isSelected()));

            adapter.items.set(position, albumInfo);

            adapter.notifyDataSetChanged();

            adapter.selectionMode = true;

            adapter.listener.onItemLongClick(position);

            // Returns false, so the long press is reported as not consumed. When selection mode is
            // already on, it returns true and changes nothing.
            return false;
        }

        return true;
    }
}
