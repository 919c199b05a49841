/*
 * Decides, per request and from ADManager.backCode, whether the Unity caller is told success or
 * failure for message 1027. Codes 0, 2, 3 and 4 roll chance(...) with thresholds 50, 40, 60 and
 * 80. A pass replies onSuccess("") and records a Umeng analytics event "1027" with value
 * "classic"; a miss replies onFail("game"). Code 5 always succeeds and records the event.
 */
package com.elralor.HCRsibada.vivo.unityMsg;

import android.util.Log;

import com.boan.alone.ExtInterface;
import com.boan.alone.UnityCallBack;
import com.elralor.HCRsibada.vivo.ADManager;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

public class msg1027 implements ExtInterface{
    @Override
    public void run(JSONObject jsonObject, UnityCallBack unityCallBack) {
        Log.w("unity", "run: "+jsonObject.toString() );
        // With a null callback, only the payload log line runs: no reply and no analytics event.
        if (unityCallBack!=null)
        {
            // A backCode outside 0, 2, 3, 4 and 5 (for example 1) matches no case, so the callback
            // gets neither onSuccess nor onFail.
            switch (ADManager.backCode)
            {
                case 0:
                    if (ADManager.getInstance().chance(50)) {
                        unityCallBack.onSuccess("");
                        Log.w("unity", "run: crow is appeared");
                        // The analytics event is recorded only on the success path, using the
                        // application context of the current Unity activity.
                        MobclickAgent.onEvent(UnityPlayer.currentActivity.getApplicationContext(), "1027", "classic");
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
                        MobclickAgent.onEvent(UnityPlayer.currentActivity.getApplicationContext(), "1027", "classic");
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
                        MobclickAgent.onEvent(UnityPlayer.currentActivity.getApplicationContext(), "1027", "classic");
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
                        MobclickAgent.onEvent(UnityPlayer.currentActivity.getApplicationContext(), "1027", "classic");
                    }
                    else {
                        Log.w("unity", "run: no crow");
                        unityCallBack.onFail("game");
                    }
                    break;
                // There is no chance roll here, so every request made while backCode is 5
                // succeeds.
                case 5:
                    unityCallBack.onSuccess("");
                    MobclickAgent.onEvent(UnityPlayer.currentActivity.getApplicationContext(), "1027", "classic");
                    break;
            }

        }
    }
}
