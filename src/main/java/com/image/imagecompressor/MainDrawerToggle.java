package com.image.imagecompressor;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Drawer toggle that also rebuilds the options menu after both a and b, so the menu is recreated
 * on those drawer events.
 */
class MainDrawerToggle extends ActionBarDrawerToggle {
    final MainActivity mainActivity;

    MainDrawerToggle(MainActivity mainActivity1, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int i, int i2) {
        super(activity, drawerLayout, toolbar, i, i2);
        this.mainActivity = mainActivity1;
    }

    @Override
    public void a(View view) {
        super.a(view);
        // The menu is invalidated only after the superclass handling is done.
        this.mainActivity.invalidateOptionsMenu();
    }

    @Override
    public void b(View view) {
        super.b(view);
        this.mainActivity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerSlide(View view, float f) {
        // Passes through unchanged.
        super.onDrawerSlide(view, f);
    }
}
