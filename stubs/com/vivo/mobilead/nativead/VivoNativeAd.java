// Stand-in for vivo's ad SDK: a native ad request, answered later on the main thread with one
// plain ad. A test may set what the next request brings, or make it fail.
package com.vivo.mobilead.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;

import java.util.Collections;

public class VivoNativeAd {
    public static NativeResponse nextAd;
    public static boolean failNext;

    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean fail = failNext;
        final NativeResponse ad = nextAd != null ? nextAd : new NativeResponse("Ad title", "Ad description", 1, 0);
        failNext = false;
        nextAd = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    listener.onNoAD(new AdError(404, "no ad"));
                } else {
                    listener.onADLoaded(Collections.singletonList(ad));
                }
            }
        });
    }
}
