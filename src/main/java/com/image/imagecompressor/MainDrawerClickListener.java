package com.image.imagecompressor;

import android.view.View;

class MainDrawerClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    MainDrawerClickListener(MainActivity mainActivity1) {
        this.mainActivity = mainActivity1;
    }

    /**
     * Selection mode takes priority: a click there only exits the mode and leaves the drawer
     * alone. Otherwise the drawer at the start edge closes when open and opens when closed.
     */
    @Override
    public void onClick(View view) {
        // 8388611 is Gravity.START
        if (this.mainActivity.selectionMode) {
            this.mainActivity.exitSelectionMode();
        } else if (this.mainActivity.drawerLayout.isDrawerOpen(8388611)) {
            this.mainActivity.drawerLayout.closeDrawers();
        } else {
            this.mainActivity.drawerLayout.openDrawer(8388611);
        }
    }
}
