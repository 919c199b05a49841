/*
 * The Unity host activity that wires ads, analytics and the exit flow into the game. onCreate lays
 * ADManager's startup view over the game and removes it after 1800 ms. It runs the ccavjmdiejrsa
 * init, whose callback copies a code into ADManager.backCode, and adds a banner after 5 s. A
 * closed banner reloads a minute later only if backCode is non-zero. A screen-dim wake lock is
 * held from onResume to onPause, each ACTION_UP records raw coordinates for ad click reports, and
 * Back goes through the SDK exit dialog.
 */
package com.elralor.HCRsibada.vivo;

import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayerActivity;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import ttx.zxc.ssx.cczd.CallBackIniTheNew;
import ttx.zxc.ssx.cczd.ccavjmdiejrsa;

public class MainActivity extends UnityPlayerActivity {
    private Handler handler = new Handler();
    private PowerManager.WakeLock wakeLock = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the removal posted below for 1800 ms.
        ADManager.getInstance().init(mUnityPlayer);
        ccavjmdiejrsa.tinicsadfe(this.getApplicationContext(), this, "500030", "2020", "", new CallBackIniTheNew() {
            @Override
            public void initEnd(int i) {
                ADManager.backCode = ccavjmdiejrsa.opppNumber;
                Log.w("BackCode", "initEnd: " + ccavjmdiejrsa.opppNumber);
            }
              } );
      // The first banner is created 5000 ms after startup.
      handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initBanner();
            }
        },5000L);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ADManager.getInstance().remove();
            }
        }, 1800);

        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK |
                PowerManager.ON_AFTER_RELEASE, "My Lock");
        // Without reference counting, the single release in onPause frees the lock however many
        // times onResume acquired it.
        wakeLock.setReferenceCounted(false);
    }

    private void initBanner() {
        String bannerID = "YOUR_MAIN_BANNER_AD_ID";
        // Each load attaches its own banner layout, and a close takes it off again, so a reload
        // never finds an old container.
        final View bannerLayout = LayoutInflater.from(this).inflate(R.layout.banner, mUnityPlayer, false);
        mUnityPlayer.addView(bannerLayout);
        BannerAdParams.Builder builder = new BannerAdParams.Builder(bannerID);
        IAdListener iAdListener = new IAdListener() {
            @Override
            public void onAdReady() {
 
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdFailed(VivoAdError adError) {
                Log.w("banner", "onAdFailed: " + adError.getErrorCode());
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClosed() {
                // The closed banner's container is detached before any reload.
                mUnityPlayer.removeView(bannerLayout);
                // With backCode 0 the banner is not reloaded after a close.
                if (ADManager.backCode != 0) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initBanner();
                        }
                    }, 60000L);
                    return;
                }
            }
        };
        VivoBannerAd bannerAd = new VivoBannerAd(this,builder.build(),iAdListener);
        View adView = bannerAd.getAdView();
        if (bannerLayout == null || adView == null)
            return;
        // The SDK's ad view is nested in the adChild frame of this load's own layout.
        FrameLayout layout = bannerLayout.findViewById(R.id.adChild);
        layout.addView(adView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wakeLock != null) {
            wakeLock.acquire();
        }
        MobclickAgent.onPageStart("GameScreen");
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (wakeLock != null) {
            wakeLock.release();
        }
        MobclickAgent.onPageEnd("GameScreen");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending banner, removal and reload runnables so none run after destroy.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            VivoUnionSDK.exit(this, new VivoExitCallback() {
                @Override
                public void onExitCancel() {

                }

                @Override
                public void onExitConfirm() {
                    // The process exits right after finishing the activity.
                    MainActivity.this.finish();
                    System.exit(0);
                }

            });
            // Back is always consumed here; other keys return false without reaching super.
            return true;
        }

        return false;
    }

    /**
     * Together with mRawY, the raw screen point of the last ACTION_UP; the ad click listeners pass
     * it to the SDK.
     */
    public static int mRawX;
    public static int mRawY;
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mRawX = (int) event.getRawX();
            mRawY = (int) event.getRawY();
        }
        // Touches still go through normal dispatch after the point is recorded.
        return super.dispatchTouchEvent(event);
    }
}
