package com.image.imagecompressor;

import android.view.View;

import androidx.core.view.GravityCompat;

class MainDrawerClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    MainDrawerClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Selection mode takes priority: a click there only exits the mode and leaves the drawer
     * alone. Otherwise the drawer at the start edge closes when open and opens when closed.
     */
    @Override
    public void onClick(View view) {
        if (this.mainActivity.selectionMode) {
            this.mainActivity.exitSelectionMode();
        } else if (this.mainActivity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            this.mainActivity.drawerLayout.closeDrawers();
        } else {
            this.mainActivity.drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
