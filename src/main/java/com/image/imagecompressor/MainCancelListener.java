package com.image.imagecompressor;

import android.content.DialogInterface;

class MainCancelListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    MainCancelListener(MainActivity mainActivity1) {
        this.mainActivity = mainActivity1;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
