package com.image.imagecompressor;

import android.view.View;

class MainBackClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    MainBackClickListener(MainActivity mainActivity1) {
        this.mainActivity = mainActivity1;
    }

    @Override
    public void onClick(View view) {
        this.mainActivity.onBackPressed();
    }
}
