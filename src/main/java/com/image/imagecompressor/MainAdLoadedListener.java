/*
 * Passes each native ad that the ad loader delivers to the main activity's populateNativeAd, which
 * places it into the activity's nativeBar.
 */
package com.image.imagecompressor;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

class MainAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final MainActivity mainActivity;

    MainAdLoadedListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        this.mainActivity.populateNativeAd(unifiedNativeAd, this.mainActivity.nativeBar);
    }
}
