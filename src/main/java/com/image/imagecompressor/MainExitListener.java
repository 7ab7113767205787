package com.image.imagecompressor;

import android.content.DialogInterface;

class MainExitListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    MainExitListener(MainActivity mainActivity1) {
        this.mainActivity = mainActivity1;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Confirming the dialog finishes the main activity.
        this.mainActivity.finish();
    }
}
