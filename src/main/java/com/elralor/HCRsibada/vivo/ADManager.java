/*
 * A singleton through which the Unity side triggers ads and looks up product data. It offers three
 * ad paths. The first is an ADFragment interstitial capped by a counter stored through SDCard. The
 * second is a native panel loaded through the shared nativeAdListener and added straight onto the
 * UnityPlayer view. The third is a video ad run as VideoADActivity. init must run before remove,
 * hideNativeAD or loadADdata, since they all use the stored UnityPlayer. getMoney and getName map
 * the same six product ids to an amount and a display name.
 */
package com.elralor.HCRsibada.vivo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.boan.alone.UnityCallBack;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;

import java.util.List;
import java.util.Random;

public class ADManager {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ADManager adManager = null;
    private UnityPlayer unityPlayer;
    /**
     * Indexed by getMoney, with 1009 mapping to index 0 (600) through 1014 mapping to index 5
     * (19800).
     */
    private int[] money = {600, 3000, 6800,12800,32800, 19800};

    private View view;
    private View nativeView = null;

    private ADManager() {
    }

    public static ADManager getInstance() {
        if (adManager == null) {
            adManager = new ADManager();
        }
        return adManager;
    }


    /**
     * nextInt(100) gives 0 to 99 and the test is <, so chance(30) is true for 30 of 100 values. A
     * percentage of 100 or more is always true, and 0 or less is never true.
     */
    public boolean chance(int percentage){
        // A new Random is made on each call.
        Random random = new Random();
        int i = random.nextInt(100);
        if (i < percentage){
            return true;
        } else {
            return false;
        }
    }

    public void init(UnityPlayer unityPlayer) {
        this.unityPlayer = unityPlayer;
        // Inflated with no parent and laid over the Unity view; MainActivity schedules remove for
        // 1800 ms after onCreate.
        this.view = LayoutInflater.from(UnityPlayer.currentActivity).inflate(R.layout.activity_main, null);
        unityPlayer.addView(this.view);
    }

    /**
     * Does nothing before init; after removal the field still holds the view.
     */
    public void remove() {
        if (view != null) {
            unityPlayer.removeView(view);
        }
    }

    private String getClickEventTag(String tag) {
        if (tag.equals("switching interface")) {
            return "switching interface ad";
        } else if (tag.equals("pause")) {
            return "pause ad";
        } else if (tag.equals("skip")) {
            return "skip boot ad";
        } else {
            return "error";
        }
    }

    private String getClickEventId(String id) {
        if (id.equals("1001")) {
            return "1001_click";
        } else if (id.equals("1020")) {
            return "1020_click";
        } else if (id.equals("1021")) {
            return "1021_click";
        } else if ( id.equals("1036")) {
            return "1036_click";
        }
        else {
            return "error";
        }
    }

    private int count;
    public void showNativeAd(String id , String tag , boolean fault) {
        // The counter is reread from SDCard on each call and bumped when the dialog is shown,
        // whether or not an ad later loads. With a stored 17 the dialog shows and 18 is saved, and
        // the next call returns early.
        count = SDCard.getInt(UnityPlayer.currentActivity);
        if (count >= 18) {
            Log.w("interaction" , "showNativeAD: interaction's time is over");
            return;
        }
        ADFragment adFragment = new ADFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id" , id);
        bundle.putString("tag" , tag);
        bundle.putBoolean("fault" , false);
        adFragment.setArguments(bundle);
        // Back and outside taps do not dismiss the dialog; only the close icon or a failed load
        // does.
        adFragment.setCancelable(false);
        adFragment.show(UnityPlayer.currentActivity.getFragmentManager() , "ad");
        count++;
        SDCard.putInt(count , UnityPlayer.currentActivity);
    }

    public  void hideNativeAD(){
        // The view removal is posted to the UI thread of the current Unity activity.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nativeView != null) {
                    unityPlayer.removeView(nativeView);
                }
            }
        });
    }

    private String id;

    public void showNativeAD(String id) {
        // Kept in a field for loadADdata's analytics events, so a second call before the first ad
        // arrives changes the id used for both loads.
        this.id = id;
        NativeAdParams.Builder builder = new NativeAdParams.Builder("YOUR_NATIVE_AD_ID");
        VivoNativeAd nativeAd = new VivoNativeAd(UnityPlayer.currentActivity,builder.build(), nativeAdListener);
        nativeAd.loadAd();

    }

    /**
     * nativeView is replaced on each call, and the earlier panel is taken off first, so
     * hideNativeAD removes the only one shown.
     */
    private void loadADdata(final NativeResponse response) {
        // A null response leaves any panel already shown in place.
        if (response == null ) {
            return;
        }
        // The earlier panel is detached before nativeView is replaced.
        if (nativeView != null) {
            unityPlayer.removeView(nativeView);
        }
        // The parent is passed only so the layout's params resolve; the view is attached later
        // with explicit params.
        nativeView = LayoutInflater.from(UnityPlayer.currentActivity).inflate(R.layout.listitem_ad_large_pic, unityPlayer, false);
        RelativeLayout adContainer = nativeView.findViewById(R.id.ad_parent);
        ImageView imageView = nativeView.findViewById(R.id.iv_listitem_image);
        Button download = nativeView.findViewById(R.id.btn_listitem_creative);
        ImageView icon = nativeView.findViewById(R.id.iv_listitem_icon);
        TextView title = nativeView.findViewById(R.id.tv_listitem_ad_title);
        TextView desc = nativeView.findViewById(R.id.tv_listitem_ad_desc);
        // Glide loads the two images, while AQuery sets the texts and the click listeners.
        Glide.with(UnityPlayer.currentActivity).load(response.getImgUrl()).into(imageView);
        Glide.with(UnityPlayer.currentActivity).load(response.getIconUrl()).into(icon);
        mAQuery.id(title).text(response.getTitle());
        mAQuery.id(desc).text(response.getDesc());
        if (response.getAdType() == 2) {
            //App安装状态：1 打开  0 安装
            if (response.getAPPStatus() == 0) {
                mAQuery.id(download).text("立即安装");
            }
            if (response.getAPPStatus() == 1) {
                mAQuery.id(download).text("立即打开");
            }

        }
        if (response.getAdType() == 1) {
            mAQuery.id(download).text("立即查看");
        }
        Log.w("native_Ad" , "loadADdata: " + response.getImgUrl());
        //设置广告展现参数
        Display display = UnityPlayer.currentActivity.getWindowManager().getDefaultDisplay();
        // The panel takes half the display width and 80% of its height, offset by width/20 from
        // top and left; a 1920x1080 display gives a 960x864 panel with 96 px margins.
        int width = display.getWidth();
        int height = display.getHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) (width*0.5),(int) (height * 0.8));
        /*距顶部和左侧的margin*/
        params.leftMargin = params.topMargin = width/20;
        unityPlayer.addView(nativeView,params);
        response.onExposured(adContainer);
        // The exposure is logged to MobclickAgent using the raw id as the event name.
        MobclickAgent.onEvent(UnityPlayer.currentActivity,id);
        //做完点击事件需要上报
        mAQuery.id(adContainer).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                response.onClicked(v, MainActivity.mRawX, MainActivity.mRawY);
                // id is read from the field when the click happens, so it reflects the most recent
                // showNativeAD call.
                MobclickAgent.onEvent(UnityPlayer.currentActivity, getClickEventId(id));
            }
        });
        mAQuery.id(download).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                response.onClicked(v, MainActivity.mRawX, MainActivity.mRawY);
                MobclickAgent.onEvent(UnityPlayer.currentActivity,getClickEventId(id));
            }
        });
    }


    public void showVideoAD(String id , String tag){
       // The id and tag travel as intent extras named "id" and "tag".
       Intent intent = new Intent(UnityPlayer.currentActivity, VideoADActivity.class);
       intent.putExtra("id" , id);
       intent.putExtra("tag" , tag);
       UnityPlayer.currentActivity.startActivity(intent);


    }

    /**
     * One listener serves every showNativeAD call; an empty or failed load only logs and leaves
     * the current panel untouched.
     */
    private NativeAdListener nativeAdListener = new NativeAdListener() {
        @Override
        public void onADLoaded(List<NativeResponse> list) {
            Log.w("native_Ad" , "onADLoaded: "+  (list == null ? 0 : list.size()));
            if (list == null || list.size() == 0) {
                return;
            }
            NativeResponse response = list.get(0);
            ADManager.this.loadADdata(response);
        }

        @Override
        public void onNoAD(AdError adError) {
            Log.w("native_Ad" , "onNoAD: " + adError.getErrorCode());
        }
    };
    public static UnityCallBack unityCallBack;
    private AQuery mAQuery;

    {
        // The instance initializer runs during construction, so UnityPlayer.currentActivity must
        // be set before the first getInstance.
        mAQuery = new AQuery(UnityPlayer.currentActivity);
    }

    /**
     * For example 1011 gives money[2], which is 6800; any id outside 1009 to 1014 gives 0.
     */
    public int getMoney(int id){
        if (id == 1009) {
            return money[0];
        } else if (id == 1010) {
            return money[1];
        } else if (id == 1011) {
            return money[2];
        }
        else if (id == 1012) {
            return money[3];
        }
        else if (id == 1013) {
            return money[4];
        }
        else if (id == 1014) {
            return money[5];
        }
        else {
            return 0;
        }
    }

    /**
     * 1013 and 1014 share the same name; an unknown id gives an empty string.
     */
    public String getName(int id) {
        if (id == 1009) {
            return "700钻石";
        } else if (id == 1010) {
            return "4000钻石";
        } else if (id == 1011) {
            return "10000钻石";
        }
        else if (id == 1012) {
            return "20000钻石";
        }
        else if (id == 1013) {
            return "无限钻石";
        }
        else if (id == 1014) {
            return "无限钻石";
        }
        else {
            return "";
        }
    }

    /**
     * Set from MainActivity's init callback; a non-zero value makes a closed banner reload a
     * minute later.
     */
    public static int backCode;
}
