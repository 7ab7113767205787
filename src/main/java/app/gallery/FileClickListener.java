/*
 * Click handler for one FileAdapter row. It forwards the position it was built with to the
 * adapter's listener and does nothing when no listener is set.
 */
package app.gallery;

import android.view.View;

class FileClickListener
        implements View.OnClickListener {

    final FileAdapter adapter;
    final int position;

    FileClickListener(FileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {

            adapter.listener.onFileClick(position);
        }
    }
}
