/*
 * Stand-in for the mobile ad SDK, which talks to an ad server this machine cannot reach.
 * Only the members the app calls; it serves no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** Never loads, so isLoaded() stays false and show() is never reached. */
public class InterstitialAd {
    String adUnitId;
    AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
