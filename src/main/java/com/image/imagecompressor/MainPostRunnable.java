/*
 * Runnable that, when run, syncs the main activity's drawer toggle indicator with the drawer's
 * current state.
 */
package com.image.imagecompressor;

class MainPostRunnable implements Runnable {
    final MainActivity mainActivity;

    MainPostRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        this.mainActivity.drawerToggle.syncState();
    }
}
