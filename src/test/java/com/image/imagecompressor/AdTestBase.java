/*
 * Gives ad tests a UnifiedNativeAd built in memory, with every field a fixed literal except the
 * price the caller passes. It extends AppTestBase, so ad tests also get its storage, dialog, grid
 * and looper helpers.
 */
package com.image.imagecompressor;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** A native ad of the test's own, since the ad stand-in serves none. */
public abstract class AdTestBase extends AppTestBase {

    /**
     * Each call makes a new anonymous ad. getPrice returns the argument unchanged, so a null or
     * empty price reaches the code under test as given.
     */
    public static UnifiedNativeAd testAd(String price) {
        return new UnifiedNativeAd() {
            public MediaContent getMediaContent() {
                // Media content, icon and store are all null, so the code that shows this ad runs
                // without those three.
                return null;
            }

            public String getHeadline() {
                return "Headline";
            }

            public String getBody() {
                return "Body";
            }

            public String getCallToAction() {
                return "Install";
            }

            public NativeAd.Image getIcon() {
                return null;
            }

            public String getPrice() {
                return price;
            }

            public Double getStarRating() {
                return 4.5;
            }

            public String getAdvertiser() {
                return "Maker";
            }

            public String getStore() {
                return null;
            }

            public VideoController getVideoController() {
                return new VideoController(true);
            }
        };
    }
}
