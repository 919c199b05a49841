/*
 * Handles message 1001 from the Unity side: logs the JSON payload, replies onSuccess("") to a
 * non-null callback at once, then may show native ad "1001" tagged "switching interface",
 * depending on ADManager.backCode. Each backCode has its own chance(...) threshold, and codes 2, 3
 * and 4 also draw a second chance(15) as the third argument of showNativeAd.
 */
package com.elralor.HCRsibada.vivo.unityMsg;

import android.util.Log;

import com.boan.alone.ExtInterface;
import com.boan.alone.UnityCallBack;
import com.elralor.HCRsibada.vivo.ADManager;

import org.json.JSONObject;

public class msg1001 implements ExtInterface{
    @Override
    public void run(JSONObject jsonObject, UnityCallBack unityCallBack) {
        Log.w("unity", "run: "+jsonObject.toString() );
        // The reply goes out before any ad decision, so the caller's answer does not depend on
        // whether an ad is shown.
        if (unityCallBack!=null)
            unityCallBack.onSuccess("");
        // Any backCode other than 0, 2, 3, 4 or 5 (for example 1) matches no case, so no ad is
        // requested.
        switch (ADManager.backCode)
        {
            case 0:
                if (ADManager.getInstance().chance(30)) {
                    ADManager.getInstance().showNativeAd("1001","switching interface",false);
                }
                break;
            case 2:
                if (ADManager.getInstance().chance(20))
                    ADManager.getInstance().showNativeAd("1001","switching interface",ADManager.getInstance().chance(15));
                break;
            case 3:
                if (ADManager.getInstance().chance(40))
                    ADManager.getInstance().showNativeAd("1001","switching interface",ADManager.getInstance().chance(15));
                break;
            case 4:
                if (ADManager.getInstance().chance(60))
                    ADManager.getInstance().showNativeAd("1001","switching interface",ADManager.getInstance().chance(15));
                break;
            case 5:
                if (ADManager.getInstance().chance(60))
                    ADManager.getInstance().showNativeAd("1001","switching interface",false);
                break;
        }
    }
}
