/*
 * Dialog click handler bound to a MainActivity whose onClick takes no action, whichever button was
 * pressed.
 */
package com.image.imagecompressor;

import android.content.DialogInterface;

class MainCancelListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    MainCancelListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
