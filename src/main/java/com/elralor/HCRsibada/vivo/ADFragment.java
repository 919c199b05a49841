/*
 * Shows one native interstitial ad inside a dialog. onCreate starts the SDK load and reads the
 * "id" and "tag" arguments. onCreateView inflates the layout and caches its child views. The SDK
 * then calls back into onADLoaded or onNoAD on this same object. onADLoaded fills the cached views
 * from the first response, reports the exposure, and wires the root and action button so a click
 * goes to both the SDK and MobclickAgent, using the touch point MainActivity last recorded. A
 * missing or failed ad closes the dialog with state loss allowed.
 */
package com.elralor.HCRsibada.vivo;

import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;

import java.util.List;

public class ADFragment extends DialogFragment implements NativeAdListener {

    /**
     * Together with tag, filled from the fragment arguments and read only to build the analytics
     * event id and label when a click happens.
     */
    private String id;
    public static final String TAG = "ADFragment";
    public View view;
    private Button mInteractionButton;
    private ImageView mAdImageView;
    private ImageView mInteractionIcon;
    private TextView mInteractionTitle;
    private TextView mInteractionDesc;
    private ViewGroup mRootView;
    /**
     * The first ad of the loaded list; the click listeners set in onADLoaded call back into it.
     */
    private NativeResponse nativeResponse;
    private AQuery mAQuery;
    private ImageView mCloseImageView;
    private String tag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.addialog);
        //初始化网络请求框架
        mAQuery = new AQuery(getActivity());
        //初始化广告数据
        NativeAdParams.Builder builder = new NativeAdParams.Builder("YOUR_NATIVE_INSERT_AD_ID");
        VivoNativeAd nativeAd = new VivoNativeAd(getActivity() , builder.build(), this);
        // onADLoaded reads view and the cached children, so it relies on the SDK answering after
        // onCreateView has inflated them.
        nativeAd.loadAd();
        hideBottomUIMenu();
        // Without arguments, id and tag stay null.
        Bundle bundle = getArguments();
        if (bundle != null ) {
            id = bundle.getString("id");
            tag = bundle.getString("tag");
        }
    }

    /**
     * SDK 12 to 18 hides the navigation bar, and 19 and up hides it with immersive flags plus a
     * translucent navigation bar. 11 and below are left unchanged.
     */
    public void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            // The flags go on the host activity's decor view, not the dialog's own window.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the DialogFragment places the returned view in its
        // dialog itself.
        view = inflater.inflate(R.layout.native_insert_ad_layout, container, false);

        mRootView = view.findViewById(R.id.native_insert_ad_root);
        mAdImageView = view.findViewById(R.id.native_insert_ad_img);
        mInteractionButton = view.findViewById(R.id.native_insert_ad_type);
        mInteractionIcon = view.findViewById(R.id.native_insert_ad_icon);
        mInteractionTitle = view.findViewById(R.id.native_insert_ad_title);
        mCloseImageView = view.findViewById(R.id.native_insert_close_icon_img);
        mInteractionDesc = view.findViewById(R.id.native_insert_ad_desc);
        return view;
    }

    @Override
    public void onADLoaded(List<NativeResponse> list) {
        // A null or empty list closes the dialog; dismissAllowingStateLoss lets this run even if
        // the callback lands after the activity saved its state.
        if (list == null || list.size() == 0) {
            Log.w(TAG, "onADLoaded: 没有广告返回");
            dismissAllowingStateLoss();
            return;
        }
        nativeResponse = list.get(0);
        // The logo view is looked up here rather than cached in onCreateView.
        mAQuery.id(view.findViewById(R.id.native_insert_ad_logo)).image(nativeResponse.getAdLogo());
        mAQuery.id(mAdImageView).image(nativeResponse.getImgUrl());
        mAQuery.id(mInteractionIcon).image(nativeResponse.getIconUrl());
        mAQuery.id(mInteractionTitle).text(nativeResponse.getTitle());
        mAQuery.id(mInteractionDesc).text(nativeResponse.getDesc());
        // For ad type 2 the button label follows the app status, with 0 giving the install text
        // and 1 the open text; other statuses keep the layout's label. Type 1 gets the view text
        // below.
        if (nativeResponse.getAdType() == 2) {
            if (nativeResponse.getAPPStatus() == 0) {
                mAQuery.id(mInteractionButton).text("立即安装");
            }
            if (nativeResponse.getAPPStatus() == 1) {
                mAQuery.id(mInteractionButton).text("立即打开");
            }
        }
        if (nativeResponse.getAdType() == 1) {

            mAQuery.id(mInteractionButton).text("立即查看");
        }
        final int maxW = 300;
        // Requests the same image again with memory and file caching on and a target width of 300,
        // so AQuery downsamples the bitmap toward 300 px; the callback only defers to the default
        // handling.
        mAQuery.id(mAdImageView).image(nativeResponse.getImgUrl(), true, true, maxW, 0, new BitmapAjaxCallback() {
            @Override
            protected void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
                super.callback(url, iv, bm, status);
            }
        });
        //设置一些广告展示的监听
        nativeResponse.onExposured(mRootView);
        mAQuery.id(mRootView).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw screen coordinates come from MainActivity.dispatchTouchEvent, which
                // stores them on ACTION_UP before the click fires.
                nativeResponse.onClicked(v, MainActivity.mRawX, MainActivity.mRawY);
                MobclickAgent.onEvent(UnityPlayer.currentActivity.getApplicationContext() , getClickEventId(id),getClickEventTag(tag));
            }
        });
        mAQuery.id(mInteractionButton).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeResponse.onClicked(v, MainActivity.mRawX, MainActivity.mRawY);
                MobclickAgent.onEvent(UnityPlayer.currentActivity.getApplicationContext(),getClickEventId(id),getClickEventTag(tag));
            }
        });
        // The close icon is the only user path out, since ADManager makes the dialog
        // non-cancelable.
        mAQuery.id(mCloseImageView).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onNoAD(AdError adError) {
        // A failed load is logged and closes the dialog the same way an empty result does.
        Log.w(TAG, "onNoAD: 广告加载失败"+ adError.toString());
        dismissAllowingStateLoss();
    }

    /**
     * equals is called on tag, so tag must be non-null; for example "pause" gives "pause ad", and
     * any unlisted tag gives "error".
     */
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

    /**
     * Maps "1001", "1020" and "1021" to their "_click" event ids, so "1020" gives "1020_click";
     * every other id, "1036" included, gives "error".
     */
    private String getClickEventId(String id) {
        if (id.equals("1001")) {
            return "1001_click";
        } else if (id.equals("1020")) {
            return "1020_click";
        } else if (id.equals("1021")) {
            return "1021_click";
        } else {
            return "error";
        }
    }
}
