package com.image.imagecompressor;

import android.content.DialogInterface;

class MainRemoveSelectedListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    MainRemoveSelectedListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Walks backwards so removing index i does not shift entries still to be visited. The
        // break ensures each image is removed at most once, matched by image path.
        for (int i = this.mainActivity.images.size() - 1; i >= 0; i--) {
            for (int j = 0; j < this.mainActivity.adapter.getSelectedItems().size(); j++) {
                if (this.mainActivity.images.get(i).getImagePath().equals(this.mainActivity.adapter.getSelectedItems().get(j).getImagePath())) {
                    this.mainActivity.images.remove(i);
                    break;
                }
            }
        }
        // Selection mode ends only after all matches are removed.
        this.mainActivity.exitSelectionMode();
    }
}
