package com.image.imagecompressor;

import android.content.DialogInterface;

class ImageCancelListener implements DialogInterface.OnClickListener {
    final ImageActivity imageActivity;

    ImageCancelListener(ImageActivity imageActivity1) {
        this.imageActivity = imageActivity1;
    }

    /**
     * Empty on purpose; the button only closes the dialog.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
