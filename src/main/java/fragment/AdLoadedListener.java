/*
 * Passes each loaded unified native ad to LeftDrawer.populateNativeAd, which fills the drawer's
 * nativeAdContainer frame.
 */
package fragment;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

class AdLoadedListener implements com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final LeftDrawer drawer;

    AdLoadedListener(LeftDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
       drawer.populateNativeAd(nativeAd, drawer.nativeAdContainer);
    }
}
