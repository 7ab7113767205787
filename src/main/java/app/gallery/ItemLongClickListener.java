/*
 * Starts selection mode from a long press on a grid cell: it flips the selected flag of the item
 * at the position captured when the cell was bound, redraws the whole grid and reports that
 * position through the adapter's onItemSelected callback.
 */
package app.gallery;

import android.view.View;

import model.AlbumInfo;

class ItemLongClickListener implements View.OnLongClickListener {
    final int position;
    final PhotoGridAdapter owner;

    ItemLongClickListener(PhotoGridAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // Once selection mode is on, further long presses do nothing.
        if (!owner.selectionMode) {
            owner.selectionMode = true;
            AlbumInfo photo = owner.items.get(position);
            photo.setSelected(!owner.items.get(position).isSelected());
            owner.items.set(position, photo);
            owner.notifyDataSetChanged();
            owner.listener.onItemSelected(position);
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
