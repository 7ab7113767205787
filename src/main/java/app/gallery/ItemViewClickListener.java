/*
 * Forwards a tap on a cell's view button to the adapter's onItemView callback with the bound
 * position, ignoring taps while selection mode is on.
 */
package app.gallery;

import android.view.View;

class ItemViewClickListener implements View.OnClickListener {
    final int position;
    final PhotoGridAdapter owner;

    ItemViewClickListener(PhotoGridAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.selectionMode)
            return;

        owner.listener.onItemView(position);
    }
}
