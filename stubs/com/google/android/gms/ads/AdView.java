/*
 * Stand-in for the mobile ad SDK, which talks to an ad server this machine cannot reach.
 * Only the members the app calls; it serves no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty banner slot: loadAd fills nothing. */
public class AdView extends FrameLayout {
    String adUnitId;
    AdSize adSize;
    AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
    }
}
