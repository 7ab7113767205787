/*
 * Click handler for a whole FolderAdapter row. It passes its bound position to onFolderClick when
 * the adapter has a listener.
 */
package app.gallery;

import android.view.View;

class FolderClickListener
        implements View.OnClickListener {

    final FolderAdapter adapter;
    final int position;

    FolderClickListener(FolderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {

            adapter.listener.onFolderClick(position);
        }
    }
}
