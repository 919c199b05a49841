// Stand-in for vivo's ad SDK: what happens to a rewarded video.
package com.vivo.mobilead.video;

public interface VideoAdListener {
    void onAdLoad();

    void onAdFailed(String reason);

    void onVideoCompletion();

    void onVideoClose();
}
