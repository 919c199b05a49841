// Stand-in for vivo's ad SDK: a rewarded video. It loads later on the main thread, then plays for
// DURATION ms of the main looper's clock and reports its end and its close; its close control ends
// it early, with the close alone. A test may make the next load fail.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VivoVideoAd {
    public static final long DURATION = 15000L;
    public static boolean failNext;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean fail = failNext;
        failNext = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    listener.onAdFailed("no video");
                } else {
                    listener.onAdLoad();
                }
            }
        });
    }

    public void showAd(Activity activity) {
        final Runnable end = new Runnable() {
            @Override
            public void run() {
                listener.onVideoCompletion();
                listener.onVideoClose();
            }
        };
        LinearLayout video = new LinearLayout(activity);
        video.setOrientation(LinearLayout.VERTICAL);
        video.setBackgroundColor(0xFF000000);
        TextView label = new TextView(activity);
        label.setText("Video ad");
        label.setTextColor(0xFFFFFFFF);
        video.addView(label);
        Button close = new Button(activity);
        close.setText("×");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(end);
                listener.onVideoClose();
            }
        });
        video.addView(close);
        activity.setContentView(video);
        handler.postDelayed(end, DURATION);
    }
}
