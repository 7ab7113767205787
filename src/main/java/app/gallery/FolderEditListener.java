/*
 * Click handler for a FolderAdapter edit button. It passes its bound position to onFolderEdit when
 * the adapter has a listener.
 */
package app.gallery;

import android.view.View;

class FolderEditListener
        implements View.OnClickListener {

    final FolderAdapter adapter;
    final int position;

    FolderEditListener(FolderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {

            adapter.listener.onFolderEdit(position);
        }
    }
}
