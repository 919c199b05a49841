/*
 * Decides, per request and from ADManager.backCode, whether the Unity caller gets success or
 * failure for message 1029. Codes 0, 2, 3 and 4 roll chance(...) with thresholds 50, 40, 60 and
 * 80. A pass replies onSuccess("") and records a Umeng event "1029" with value "endless"; a miss
 * replies onFail("game"). Code 5 always succeeds and records the event.
 */
package com.elralor.HCRsibada.vivo.unityMsg;

import android.util.Log;

import com.boan.alone.ExtInterface;
import com.boan.alone.UnityCallBack;
import com.elralor.HCRsibada.vivo.ADManager;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

public class msg1029 implements ExtInterface{
    @Override
    public void run(JSONObject jsonObject, UnityCallBack unityCallBack) {
        Log.w("unity", "run: "+jsonObject.toString() );
        // A null callback stops everything after the payload log: no reply and no event.
        if (unityCallBack!=null)
        {
            // A backCode outside 0, 2, 3, 4 and 5 (such as 1) matches no case, so the caller
            // receives neither onSuccess nor onFail.
            switch (ADManager.backCode)
            {
                case 0:
                    if (ADManager.getInstance().chance(50)) {
                        unityCallBack.onSuccess("");
                        Log.w("unity", "run: crow is appeared");
                        // Recorded only when the roll passes, against the application context of
                        // the current Unity activity.
                        MobclickAgent.onEvent(UnityPlayer.currentActivity.getApplicationContext(), "1029", "endless");
                    }
                    else {
                        unityCallBack.onFail("game");
                        Log.w("unity", "run:  no crow");
                    }
                    break;
                case 2:
                    if (ADManager.getInstance().chance(40)) {
                        unityCallBack.onSuccess("");
                        Log.w("unity", "run: crow is appeared");
                        MobclickAgent.onEvent(UnityPlayer.currentActivity.getApplicationContext(), "1029", "endless");
                    }
                    else {
                        unityCallBack.onFail("game");
                        Log.w("unity", "run:  no crow");
                    }
                    break;
                case 3:
                    if (ADManager.getInstance().chance(60)) {
                        unityCallBack.onSuccess("");
                        Log.w("unity", "run: crow is appeared");
                        MobclickAgent.onEvent(UnityPlayer.currentActivity.getApplicationContext(), "1029", "endless");
                    }
                    else {
                        Log.w("unity", "run: no crow");
                        unityCallBack.onFail("game");
                    }
                    break;
                case 4:
                    if (ADManager.getInstance().chance(80)) {
                        unityCallBack.onSuccess("");
                        Log.w("unity", "run: crow is appeared");
                        MobclickAgent.onEvent(UnityPlayer.currentActivity.getApplicationContext(), "1029", "endless");
                    }
                    else {
                        Log.w("unity", "run: no crow");
                        unityCallBack.onFail("game");
                    }
                    break;
                // With no roll, each request made while backCode is 5 succeeds and is counted.
                case 5:
                    unityCallBack.onSuccess("");
                    MobclickAgent.onEvent(UnityPlayer.currentActivity.getApplicationContext(), "1029", "endless");
                    break;
            }

        }
    }
}
