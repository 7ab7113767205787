/*
 * Forwards a tap on a cell's remove button to the adapter's onItemRemove callback with the bound
 * position, but only while selection mode is off.
 */
package app.gallery;

import android.view.View;

class ItemRemoveClickListener implements View.OnClickListener {
    final int position;
    final PhotoGridAdapter owner;

    ItemRemoveClickListener(PhotoGridAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.selectionMode)
            return;

        owner.listener.onItemRemove(position);
    }
}
