// Stand-in for vivo's ad SDK: one native ad. Its images are addresses that reach no network, and
// it keeps what the app reports of its showing and clicks.
package com.vivo.ad.nativead;

import android.graphics.Bitmap;
import android.view.View;

public class NativeResponse {
    private final String title;
    private final String desc;
    private final int adType;
    private final int appStatus;

    public View exposedView;
    public View clickedView;
    public int clickX;
    public int clickY;

    /** adType 1 is a page to view, 2 an app, whose appStatus is 0 (to install) or 1 (to open). */
    public NativeResponse(String title, String desc, int adType, int appStatus) {
        this.title = title;
        this.desc = desc;
        this.adType = adType;
        this.appStatus = appStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getAdType() {
        return adType;
    }

    public int getAPPStatus() {
        return appStatus;
    }

    public String getImgUrl() {
        return "file:///android_asset/ad_image.png";
    }

    public String getIconUrl() {
        return "file:///android_asset/ad_icon.png";
    }

    public Bitmap getAdLogo() {
        Bitmap logo = Bitmap.createBitmap(24, 12, Bitmap.Config.ARGB_8888);
        logo.eraseColor(0xFF888888);
        return logo;
    }

    public void onExposured(View view) {
        exposedView = view;
    }

    public void onClicked(View view, int x, int y) {
        clickedView = view;
        clickX = x;
        clickY = y;
    }
}
