/*
 * Video lifecycle callback that LeftDrawer attaches to native ads with video; at video end it only
 * calls the superclass.
 */
package fragment;

class AdVideoCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final LeftDrawer drawer;

    AdVideoCallback(LeftDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
