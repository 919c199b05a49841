/*
 * Handles message 1036: for a non-null callback, replies onSuccess("") first and then calls
 * ADManager.showNativeAD("1036"). With a null callback neither step runs.
 */
package com.elralor.HCRsibada.vivo.unityMsg;

import android.util.Log;

import com.boan.alone.ExtInterface;
import com.boan.alone.UnityCallBack;
import com.elralor.HCRsibada.vivo.ADManager;

import org.json.JSONObject;

public class msg1036 implements ExtInterface {
    @Override
    public void run(JSONObject jsonObject, UnityCallBack unityCallBack) {
        Log.w("unity", "run: "+jsonObject.toString() );
        if (unityCallBack!=null)
        {
            unityCallBack.onSuccess("");
            ADManager.getInstance().showNativeAD("1036");
        }
    }
}
