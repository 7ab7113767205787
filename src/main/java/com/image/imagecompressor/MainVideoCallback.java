/*
 * Ad video lifecycle callback for the main activity that overrides only the end of playback and
 * defers to the base behaviour.
 */
package com.image.imagecompressor;

import com.google.android.gms.ads.VideoController;

class MainVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final MainActivity mainActivity;

    MainVideoCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
