/*
 * Dialog click handler bound to a MainActivity whose onClick takes no action, whichever button was
 * pressed.
 */
package com.image.imagecompressor;

import android.content.DialogInterface;

class MainDismissListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    MainDismissListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
