package com.image.imagecompressor;

import android.content.Intent;
import android.view.View;

class MainBrowseClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    MainBrowseClickListener(MainActivity mainActivity1) {
        this.mainActivity = mainActivity1;
    }

    @Override
    public void onClick(View view) {
        // Set before the permission check, so it holds whichever branch runs.
        this.mainActivity.pendingAction = 1;
        if (this.mainActivity.hasPermissions(this.mainActivity.permissions)) {
            // The browse result comes back with request code 101.
            this.mainActivity.startActivityForResult(new Intent(this.mainActivity, BrowseActivity.class), 101);
        } else {
            MainActivity mainActivity1 = this.mainActivity;
            mainActivity1.requestPermissions(mainActivity1.permissions);
        }
    }
}
