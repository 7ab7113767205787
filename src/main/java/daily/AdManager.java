/*
 * Runs one app-wide set of AdMob ads: a smart banner, a native ad and an interstitial, with unit
 * ids read from string resources. loadNativeAd starts an asynchronous request, and
 * NativeAdLoadedListener stores the result in nativeAd. populateNativeAdView binds whatever is
 * stored and then requests the next ad, so each populate shows an ad loaded earlier, or nothing if
 * none has arrived. Interstitials are reloaded after each show attempt, and after each close
 * through InterstitialListener. startCooldown and CooldownTimer clear adsEnabled for ten seconds,
 * during which showInterstitialConditionally shows nothing.
 */
package daily;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.image.imagecompressor.R;

import java.util.Random;

public class AdManager {

    public static AdManager instance;

    /**
     * Lazily creates the shared instance on first call; the listeners built in this class get it
     * as their owner.
     */
    public static AdManager getInstance(){
        if(instance == null){
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Clears the frame first, so repeated calls replace the previous banner rather than stacking.
     * The banner is content-sized, centered at the bottom, and starts loading immediately with a
     * default request.
     */
    public void loadBanner(Context context, FrameLayout frameLayout){
        frameLayout.removeAllViews();
        AdView adView = new AdView(context);

        String bannerId = context.getResources().getString(R.string.g_banner);
        adView.setAdUnitId(bannerId);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdListener(new AdListener());
        frameLayout.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER | Gravity.BOTTOM));
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Written by NativeAdLoadedListener when a load finishes and read by populateNativeAdView;
     * null until the first native ad arrives.
     */
    UnifiedNativeAd nativeAd;
    /**
     * Each call starts a separate load, and whichever callback arrives last overwrites nativeAd.
     * Video in the ad starts unmuted.
     */
    public void loadNativeAd(Context context){
        String idAd = context.getResources().getString(R.string.g_native);
        AdLoader.Builder builder = new AdLoader.Builder(context, idAd);
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this));
        VideoOptions options = new VideoOptions.Builder().setStartMuted(false).build();
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setVideoOptions(options).build();
        builder.withNativeAdOptions(nativeAdOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener()).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Replaced on every loadInterstitial call; null before the first one.
     */
    InterstitialAd interstitialAd = null;
    /**
     * Each call replaces interstitialAd with a new instance, so an ad still loading in the old
     * instance is dropped.
     */
    public void loadInterstitial(Context context){
        // Exceptions are printed and swallowed, so callers never see a failed setup.
        try {
            interstitialAd = new InterstitialAd(context);
            String interstitialId = context.getResources().getString(R.string.g_intestitial);
            interstitialAd.setAdUnitId(interstitialId);
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new InterstitialListener(this, context));

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Cleared by startCooldown and set again by CooldownTimer.onFinish; package-visible so that
     * timer can write it.
     */
    boolean adsEnabled = true;
    /**
     * Kept so a later startCooldown can cancel the running timer.
     */
    CountDownTimer cooldownTimer = null;

    /**
     * The old timer is cancelled first; otherwise its onFinish would re-enable ads partway through
     * the new cooldown. The new timer runs 10000 ms with 1000 ms ticks.
     */
    public void startCooldown(){
        try{
            if(cooldownTimer != null){
                cooldownTimer.cancel();
                cooldownTimer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        adsEnabled = false;
        cooldownTimer = new CooldownTimer(this, 10000, 1000).start();
    }


    /**
     * Acts on about half the calls: nextInt(2) returns 0 or 1, and only 1 proceeds. It shows the
     * interstitial only if one exists and has finished loading. Either way it then starts a
     * replacement, which also drops an ad still loading.
     */
    public void showInterstitial(Context context){
        if(new Random().nextInt(2) == 1){
            try {
                if(interstitialAd != null){
                    if(interstitialAd.isLoaded()){
                        interstitialAd.show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadInterstitial(context);
        }
    }

    /**
     * Does nothing while a cooldown holds adsEnabled false; otherwise defers to showInterstitial
     * and its coin flip.
     */
    public void showInterstitialConditionally(Context context, boolean enabledInterAds){
        if(adsEnabled){
            if (enabledInterAds) {
                showInterstitial(context);
            } else {
                showInterstitial(context);
            }
        }
    }

    /**
     * Binds the stored native ad into a fresh inflation of the given layout. The layout must hold
     * views with the ad_icon, ad_headline, ad_body, ad_stars, ad_price, ad_advertiser, ad_store,
     * ad_call_to_action and ad_media ids. The frame is emptied first and stays empty when no ad
     * has loaded.
     */
    public void populateNativeAdView(Context context, FrameLayout frameLayout, int nativeAdLayoutId){
        try {
            frameLayout.removeAllViews();
            if (nativeAd != null) {
                UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(context).inflate(nativeAdLayoutId, null);
                ImageView ivIcon = adView.findViewById(R.id.ad_icon);
                TextView tvAdHeadline = adView.findViewById(R.id.ad_headline);
                TextView tvAdBody = adView.findViewById(R.id.ad_body);
                AppCompatRatingBar ratingBar = adView.findViewById(R.id.ad_stars);
                TextView priceView = adView.findViewById(R.id.ad_price);
                TextView advertiser = adView.findViewById(R.id.ad_advertiser);
                TextView tvAdStore = adView.findViewById(R.id.ad_store);
                Button btnActionAd = adView.findViewById(R.id.ad_call_to_action);
                MediaView mediaView = adView.findViewById(R.id.ad_media);
                frameLayout.addView(adView);
                // Each child is registered as the view for its asset before setNativeAd below
                // associates the ad with this view.
                adView.setMediaView(mediaView);
                adView.setHeadlineView(tvAdHeadline);
                adView.setBodyView(tvAdBody);
                adView.setCallToActionView(btnActionAd);
                adView.setIconView(ivIcon);
                adView.setPriceView(priceView);
                adView.setStarRatingView(ratingBar);
                adView.setAdvertiserView(advertiser);
                adView.setStoreView(tvAdStore);

                mediaView.setMediaContent(nativeAd.getMediaContent());

                tvAdHeadline.setText(nativeAd.getHeadline());
                tvAdBody.setText(nativeAd.getBody());
                btnActionAd.setText(nativeAd.getCallToAction());

                // Icon, price, rating, advertiser and store are optional: a null asset hides its
                // view with GONE, otherwise the view is filled and shown.
                if (nativeAd.getIcon() == null) {
                    ivIcon.setVisibility(View.GONE);
                } else {
                    try {
                        ivIcon.setImageDrawable(nativeAd.getIcon().getDrawable());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (nativeAd.getPrice() == null) {
                    priceView.setVisibility(View.GONE);
                } else {
                    priceView.setVisibility(View.VISIBLE);
                    priceView.setText(nativeAd.getPrice());
                }

                if (nativeAd.getStarRating() == null) {
                    ratingBar.setVisibility(View.GONE);
                } else {
                    ratingBar.setRating(nativeAd.getStarRating().floatValue());
                    ratingBar.setVisibility(View.VISIBLE);
                }

                if (nativeAd.getAdvertiser() == null) {
                    advertiser.setVisibility(View.GONE);
                } else {
                    advertiser.setText(nativeAd.getAdvertiser()+"");
                    advertiser.setVisibility(View.VISIBLE);
                }

                if (nativeAd.getStore() == null) {
                    tvAdStore.setVisibility(View.GONE);
                } else {
                    tvAdStore.setText(nativeAd.getStore()+"");
                    tvAdStore.setVisibility(View.VISIBLE);
                }

                adView.setNativeAd(nativeAd);

                VideoController vc = nativeAd.getVideoController();

                // Only ads carrying video get the lifecycle callback.
                if (vc.hasVideoContent()) {
                    vc.setVideoLifecycleCallbacks(new VideoEndListener(this));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so it runs even when binding failed or nothing was stored, queuing an
        // ad for the next call.
        loadNativeAd(context);
    }
}
