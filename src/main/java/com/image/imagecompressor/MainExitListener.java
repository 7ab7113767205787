/*
 * Dialog click handler that finishes the main activity when clicked, whichever button was pressed,
 * since which is not read.
 */
package com.image.imagecompressor;

import android.content.DialogInterface;

class MainExitListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    MainExitListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.mainActivity.finish();
    }
}
