/*
 * Handles message 1037: for a non-null callback, replies onSuccess("") and then calls
 * ADManager.hideNativeAD(). With a null callback no hide is requested.
 */
package com.elralor.HCRsibada.vivo.unityMsg;

import android.util.Log;

import com.boan.alone.ExtInterface;
import com.boan.alone.UnityCallBack;
import com.elralor.HCRsibada.vivo.ADManager;

import org.json.JSONObject;

public class msg1037 implements ExtInterface {
    @Override
    public void run(JSONObject jsonObject, UnityCallBack unityCallBack) {
        Log.w("unity", "run: "+jsonObject.toString() );
        if (unityCallBack!=null)
        {
            unityCallBack.onSuccess("");
            ADManager.getInstance().hideNativeAD();
        }
    }
}
