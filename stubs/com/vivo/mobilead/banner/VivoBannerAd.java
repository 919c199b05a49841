// Stand-in for vivo's ad SDK: a banner, a plain placeholder whose close control removes it. A test
// may make the next one fail, which brings no view and, later on the main thread, onAdFailed.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {
    public static boolean failNext;

    private final Activity activity;
    private final IAdListener listener;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public View getAdView() {
        if (failNext) {
            failNext = false;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdFailed(new VivoAdError(404, "no banner"));
                }
            });
            return null;
        }
        final LinearLayout banner = new LinearLayout(activity);
        banner.setBackgroundColor(0xFFFFD54F);
        TextView label = new TextView(activity);
        label.setText("Banner ad");
        label.setTextColor(0xFF000000);
        banner.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button close = new Button(activity);
        close.setText("×");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) banner.getParent()).removeView(banner);
                listener.onAdClosed();
            }
        });
        banner.addView(close);
        return banner;
    }
}
