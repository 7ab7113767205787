package com.image.imagecompressor;

import android.content.DialogInterface;

import model.AlbumInfo;

class MainRemoveSelectedListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    MainRemoveSelectedListener(MainActivity mainActivity1) {
        this.mainActivity = mainActivity1;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Walks backwards so removing index i2 does not shift entries still to be visited. The
        // break ensures each image is removed at most once, matched by image path.
        for (int i2 = this.mainActivity.images.size() - 1; i2 >= 0; i2--) {
            for (int i3 = 0; i3 < this.mainActivity.adapter.getSelectedItems().size(); i3++) {
                if (this.mainActivity.images.get(i2).getImagePath().equals(((AlbumInfo) this.mainActivity.adapter.getSelectedItems().get(i3)).getImagePath())) {
                    this.mainActivity.images.remove(i2);
                    break;
                }
            }
        }
        // Selection mode ends only after all matches are removed.
        this.mainActivity.exitSelectionMode();
    }
}
