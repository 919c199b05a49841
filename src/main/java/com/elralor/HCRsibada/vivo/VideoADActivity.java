package com.elralor.HCRsibada.vivo;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.vivo.mobilead.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

/**
 * Plays one rewarded video and answers ADManager.unityCallBack once: success when the video has
 * played to its end, a failure when none comes or it is closed early. It finishes after answering.
 */
public class VideoADActivity extends Activity implements VideoAdListener {
    private VivoVideoAd videoAd;
    private String id;
    private String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        tag = getIntent().getStringExtra("tag");
        videoAd = new VivoVideoAd(this, new VideoAdParams.Builder(Common.VIDEO_ID).build(), this);
        videoAd.loadAd();
    }

    @Override
    public void onAdLoad() {
        videoAd.showAd(this);
    }

    @Override
    public void onAdFailed(String reason) {
        ADManager.unityCallBack.onFail(reason);
        finish();
    }

    @Override
    public void onVideoCompletion() {
        ADManager.unityCallBack.onSuccess("");
        MobclickAgent.onEvent(this, id, tag);
        finish();
    }

    @Override
    public void onVideoClose() {
        // After the end the answer is given already.
        if (!isFinishing()) {
            ADManager.unityCallBack.onFail("closed");
            finish();
        }
    }
}
