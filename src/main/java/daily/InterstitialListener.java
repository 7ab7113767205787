/*
 * When an interstitial is closed, has the owning AdManager load a fresh one with the context given
 * at construction.
 */
package daily;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

class InterstitialListener extends AdListener {

    final AdManager owner;
    final Context context;
    InterstitialListener(AdManager owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        owner.loadInterstitial(context);
    }
}
