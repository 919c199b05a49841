/*
 * Handles message 1021: replies onSuccess("") to a non-null callback, then requests native ad
 * "1021" tagged "skip" with false. The ad request runs even without a callback.
 */
package com.elralor.HCRsibada.vivo.unityMsg;

import android.util.Log;

import com.boan.alone.ExtInterface;
import com.boan.alone.UnityCallBack;
import com.elralor.HCRsibada.vivo.ADManager;

import org.json.JSONObject;

public class msg1021 implements ExtInterface {
    @Override
    public void run(JSONObject jsonObject, UnityCallBack unityCallBack) {
        Log.w("unity", "run: " + jsonObject.toString());
        if (unityCallBack != null)
            unityCallBack.onSuccess("");
        ADManager.getInstance().showNativeAd("1021","skip",false);
    }
}
