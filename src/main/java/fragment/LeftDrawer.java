/*
 * Drawer fragment with six tappable rows and a native ad below them; the rows are sized from
 * ImageSettings' maxWidth and maxHeight against a 720×1280 base. onCreateView inflates
 * left_drawer, finds the views named linear1–6, icon1–6 and text1–6, sizes them and makes itself
 * their click listener. onClick turns a tapped row into its index and passes it to the
 * DrawerListener. loadNativeAd starts an ad request whose result reaches populateNativeAd through
 * AdLoadedListener, which fills nativeAdContainer. setListener must be called before a row is
 * tapped, and these methods call getActivity(), so they need the fragment attached.
 */
package fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.image.imagecompressor.R;

import daily.ImageSettings;

public class LeftDrawer extends Fragment implements View.OnClickListener {

    DrawerListener listener;
    /**
     * Parallel arrays: slot i holds the views with ids linear(i+1), icon(i+1) and text(i+1), and
     * the length 6 decides how many rows are looked up.
     */
    LinearLayout[] drawerItems = new LinearLayout[6];
    ImageView[] icons = new ImageView[6];
    TextView[] labels = new TextView[6];

    /**
     * maxHeight and maxWidth from this shared instance drive every size set in onCreateView.
     */
    ImageSettings settings = ImageSettings.getInstance();

    public interface DrawerListener {
        void onItemClick(int index);
    }

    public void setListener(DrawerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Matches by reference, so tapping the view with id linear3 calls onItemClick(2); listener
        // must be set by then.
        for (int i = 0; i < drawerItems.length; i++) {
            if (v == drawerItems[i])
                listener.onItemClick(i);
        }
    }

    /**
     * Package-visible because AdLoadedListener reads it when an ad arrives.
     */
    FrameLayout nativeAdContainer;
    LinearLayout mainLayout;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.left_drawer, container, false);

        for (int i = 0; i < drawerItems.length; i++) {
            // Ids are resolved by name at run time, so each of the six names must exist in
            // left_drawer for the calls below to have a view to size.
            drawerItems[i] = view.findViewById(getActivity().getResources().getIdentifier("linear" + (i + 1),"id", getActivity().getPackageName()));
            icons[i] = view.findViewById(getActivity().getResources().getIdentifier("icon" + (i + 1),"id", getActivity().getPackageName()));
            labels[i] = view.findViewById(getActivity().getResources().getIdentifier("text" + (i + 1),"id", getActivity().getPackageName()));
            // Multiplying before dividing keeps integer precision: with maxHeight 1920 a row is
            // 120*1920/1280 = 180 px tall.
            int height = 120 * settings.maxHeight / 1280;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            drawerItems[i].setLayoutParams(params);
            // Icons are square at 50/1280 of maxHeight, which is 75 px at 1920. With maxWidth 1080
            // the margins are 45 px on the left and 30 px on the right.
            params = new LinearLayout.LayoutParams(50 * settings.maxHeight / 1280, 50 * settings.maxHeight / 1280);
            params.leftMargin = 30 * settings.maxWidth / 720;
            params.rightMargin = 20 * settings.maxWidth / 720;
            icons[i].setLayoutParams(params);
            // The text size is in raw pixels, not sp: 30*1080/720 = 45 px for maxWidth 1080.
            labels[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * settings.maxWidth / 720);
            drawerItems[i].setOnClickListener(this);
        }

        // Found before loadNativeAd so that the container exists when the ad callback fills it.
        nativeAdContainer = view.findViewById(R.id.nativebar);
        loadNativeAd();
        // load Ad from Google

        mainLayout = view.findViewById(R.id.main_linear);
        // A listener with an empty onClick makes the main layout clickable without triggering any
        // action.
        mainLayout.setOnClickListener(new DrawerClickListener(LeftDrawer.this));

        setHasOptionsMenu(true);
        return view;
    }



    public void loadNativeAd() {

        String adUnitId =getActivity(). getResources().getString(R.string.g_native);

        AdLoader.Builder builder = new   AdLoader.Builder(getActivity(), adUnitId);

        // Loaded ads go to AdLoadedListener, which passes them to populateNativeAd together with
        // nativeAdContainer.
        builder.forUnifiedNativeAd(new AdLoadedListener(LeftDrawer.this));

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        // The AdListener overrides nothing, so a failed load leaves the container as it is.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }
    public void populateNativeAd(UnifiedNativeAd nativeAd, FrameLayout frameLayout) {
        try {
            // Cleared first, so each ad replaces the previous one and a null ad leaves the frame
            // empty.
            frameLayout.removeAllViews();
            if (nativeAd != null) {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                UnifiedNativeAdView adView = (UnifiedNativeAdView) inflater
                        .inflate(R.layout.big, null);
                ImageView icon = adView.findViewById(R.id.ad_icon);
                TextView headline = adView.findViewById(R.id.ad_headline);
                TextView body = adView.findViewById(R.id.ad_body);
                RatingBar rating = adView.findViewById(R.id.ad_stars);
                TextView price = adView.findViewById(R.id.ad_price);
                TextView advertiser = adView.findViewById(R.id.ad_advertiser);
                TextView store = adView.findViewById(R.id.ad_store);
                Button button = adView.findViewById(R.id.ad_call_to_action);
                MediaView mediaView = adView.findViewById(R.id.ad_media);
                frameLayout.addView(adView);
                // Each asset view is registered with the ad view before setNativeAd is called
                // further down.
                adView.setMediaView(mediaView);
                adView.setHeadlineView(headline);
                adView.setBodyView(body);
                adView.setCallToActionView(button);
                adView.setIconView(icon);
                adView.setPriceView(price);
                adView.setStarRatingView(rating);
                adView.setAdvertiserView(advertiser);
                adView.setStoreView(store);
                mediaView.setMediaContent(nativeAd.getMediaContent());
                headline.setText(nativeAd.getHeadline());
                body.setText(nativeAd.getBody());
                button.setText(nativeAd.getCallToAction());

                // Icon, price, star rating, advertiser and store are optional, and a null asset
                // hides its view; headline, body and call to action are always set.
                if (nativeAd.getIcon() == null) {
                    icon.setVisibility(View.GONE);
                } else {
                    try {
                        icon.setImageDrawable(nativeAd.getIcon().getDrawable());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (nativeAd.getPrice() == null) {
                    price.setVisibility(View.GONE);
                } else {
                    price.setVisibility(View.VISIBLE);
                    price.setText(nativeAd.getPrice());
                }
                if (nativeAd.getStarRating() == null) {
                    rating.setVisibility(View.GONE);
                } else {
                    rating.setRating(nativeAd.getStarRating().floatValue());
                    rating.setVisibility(View.VISIBLE);
                }
                if (nativeAd.getAdvertiser() == null) {
                    advertiser.setVisibility(View.GONE);
                } else {
                    advertiser.setText(nativeAd.getAdvertiser() + "");
                    advertiser.setVisibility(View.VISIBLE);
                }
                if (nativeAd.getStore() == null) {
                    store.setVisibility(View.GONE);
                } else {
                    store.setText(nativeAd.getStore() + "");
                    store.setVisibility(View.VISIBLE);
                }
                adView.setNativeAd(nativeAd);

                VideoController vc = nativeAd.getVideoController();
                // The lifecycle callback is attached only when the ad carries video.
                if (vc.hasVideoContent()) {
                    vc.setVideoLifecycleCallbacks(new AdVideoCallback(LeftDrawer.this));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
