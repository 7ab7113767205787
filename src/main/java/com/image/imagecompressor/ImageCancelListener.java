/*
 * Dialog click handler bound to an ImageActivity whose onClick takes no action, whichever button
 * was pressed.
 */
package com.image.imagecompressor;

import android.content.DialogInterface;

class ImageCancelListener implements DialogInterface.OnClickListener {
    final ImageActivity imageActivity;

    ImageCancelListener(ImageActivity imageActivity) {
        this.imageActivity = imageActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
