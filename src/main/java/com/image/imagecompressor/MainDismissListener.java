package com.image.imagecompressor;

import android.content.DialogInterface;

class MainDismissListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    MainDismissListener(MainActivity mainActivity1) {
        this.mainActivity = mainActivity1;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
