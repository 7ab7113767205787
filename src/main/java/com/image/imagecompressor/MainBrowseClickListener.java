/*
 * Opens BrowseActivity for a result under BROWSE_REQUEST when the main activity holds its
 * permissions, and otherwise requests those permissions instead.
 */
package com.image.imagecompressor;

import android.content.Intent;
import android.view.View;

class MainBrowseClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    MainBrowseClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // Set on both paths, so pendingAction is 1 whether the browser opens now or permissions
        // are requested.
        this.mainActivity.pendingAction = 1;
        if (this.mainActivity.hasPermissions(this.mainActivity.permissions)) {
            this.mainActivity.startActivityForResult(new Intent(this.mainActivity, BrowseActivity.class), MainActivity.BROWSE_REQUEST);
        } else {
            this.mainActivity.requestPermissions(this.mainActivity.permissions);
        }
    }
}
