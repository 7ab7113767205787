package com.image.imagecompressor;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Drawer toggle that also rebuilds the options menu after the drawer opens and after it closes, so
 * the menu is recreated on those drawer events.
 */
class MainDrawerToggle extends ActionBarDrawerToggle {
    final MainActivity mainActivity;

    MainDrawerToggle(MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.mainActivity = mainActivity;
    }

    @Override
    public void onDrawerOpened(View view) {
        super.onDrawerOpened(view);
        // The menu is invalidated only after the superclass handling is done.
        this.mainActivity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        this.mainActivity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerSlide(View view, float slideOffset) {
        // Passes through unchanged.
        super.onDrawerSlide(view, slideOffset);
    }
}
