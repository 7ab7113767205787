/*
 * Click handler for a FolderAdapter delete button. It passes its bound position to onFolderDelete
 * when the adapter has a listener.
 */
package app.gallery;

import android.view.View;

class FolderDeleteListener
        implements View.OnClickListener {

    final FolderAdapter adapter;
    final int position;

    FolderDeleteListener(FolderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {

            adapter.listener.onFolderDelete(position);
        }
    }
}
