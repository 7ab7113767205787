/*
 * Stand-in for the mobile ad SDK, which talks to an ad server this machine cannot reach.
 * Only the members the app calls; it serves no ad.
 */
package com.google.android.gms.ads;

public class VideoController {
    VideoLifecycleCallbacks callbacks;
    boolean videoContent;

    public VideoController(boolean videoContent) {
        this.videoContent = videoContent;
    }

    public boolean hasVideoContent() {
        return videoContent;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
