/*
 * Video lifecycle callback attached to native ads with video; on video end it only runs the base
 * behavior.
 */
package daily;

import com.google.android.gms.ads.VideoController;

class VideoEndListener extends VideoController.VideoLifecycleCallbacks {

    final AdManager owner;
    VideoEndListener(AdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
