/*
 * Tap handler for TextAdapter. It moves the highlight to its position, rebinds every button so the
 * colors change, then reports the position to the listener.
 */
package app.gallery;

import android.view.View;

class TextClickListener
        implements View.OnClickListener {

    final TextAdapter adapter;
    final int position;

    TextClickListener(TextAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedPosition = position;

        adapter.notifyDataSetChanged();

        adapter.listener.onItemSelected(adapter.selectedPosition);
    }
}
