/*
 * Robolectric tests for AdManager cover two things: the cooldown that holds interstitials after
 * startCooldown, and filling a native-ad slot from the ad that NativeAdLoadedListener hands over.
 * Time is the main looper's fake clock, advanced with idleFor.
 */
package daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.image.imagecompressor.AdTestBase;
import com.image.imagecompressor.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class AdManagerTest extends AdTestBase {

    @Test
    public void cooldownHoldsInterstitialsForTenSeconds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager ads = new AdManager();
        ads.loadInterstitial(activity);
        InterstitialAd loaded = ads.interstitialAd;
        // Two starts at once and twenty show calls during cooldown leave the same interstitial
        // object; ads are still off at 9 seconds and back on by 11, so the cooldown ends near 10
        // seconds.
        ads.startCooldown();
        ads.startCooldown();
        for (int i = 0; i < 20; i++) {
            ads.showInterstitialConditionally(activity, true);
        }
        assertSame(loaded, ads.interstitialAd);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(ads.adsEnabled);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(ads.adsEnabled);
    }

    @Test
    public void nativeAdViewShowsTheLoadedAdAndHidesMissingAssets() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager ads = new AdManager();
        FrameLayout bar = new FrameLayout(activity);
        bar.addView(new View(activity));
        // With no ad loaded, populating clears the slot, including the view already in it, and
        // adds nothing.
        ads.populateNativeAdView(activity, bar, R.layout.banner);
        assertEquals(0, bar.getChildCount());

        // Once the listener stores an ad, the same call inflates the banner layout into the slot;
        // testAd's null argument gives no price, so that view is hidden while the advertiser
        // shows.
        new NativeAdLoadedListener(ads).onUnifiedNativeAdLoaded(testAd(null));
        ads.populateNativeAdView(activity, bar, R.layout.banner);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) bar.getChildAt(0);
        assertEquals("Headline", ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.GONE, adView.findViewById(R.id.ad_price).getVisibility());
        assertEquals(View.VISIBLE, adView.findViewById(R.id.ad_advertiser).getVisibility());
    }
}
