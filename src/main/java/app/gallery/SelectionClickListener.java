/*
 * Tap handler for PhotoGridAdapter. In selection mode it flips the item's selected flag, rebinds
 * the grid and calls onItemCheckChanged with false. Otherwise it leaves the item unchanged and
 * calls onItemCheckChanged with true.
 */
package app.gallery;

import android.view.View;

import model.AlbumInfo;

class SelectionClickListener
        implements View.OnClickListener {

    final PhotoGridAdapter adapter;
    final int position;

    SelectionClickListener(PhotoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.selectionMode) {
            AlbumInfo albumInfo = adapter.items.get(position);

            albumInfo.setSelected(!(albumInfo.isSelected()));

            adapter.items.set(position, albumInfo);

            adapter.notifyDataSetChanged();

            adapter.listener.onItemCheckChanged(position, false);
        } else {
            adapter.listener.onItemCheckChanged(position, true);
        }
    }
}
