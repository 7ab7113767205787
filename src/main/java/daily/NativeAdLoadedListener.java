/*
 * Stores each loaded native ad in the owning AdManager's nativeAd, replacing any earlier one, for
 * populateNativeAdView to bind.
 */
package daily;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final AdManager owner;
    NativeAdLoadedListener(AdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        owner.nativeAd = unifiedNativeAd;
    }
}
