/*
 * Handles message 1028 by always answering a non-null callback with onFail("game"). It never
 * reports success and never touches any ad.
 */
package com.elralor.HCRsibada.vivo.unityMsg;

import android.util.Log;

import com.boan.alone.ExtInterface;
import com.boan.alone.UnityCallBack;

import org.json.JSONObject;

public class msg1028 implements ExtInterface{
    @Override
    public void run(JSONObject jsonObject, UnityCallBack unityCallBack) {
        Log.w("unity", "run: " + jsonObject.toString());
        if (unityCallBack != null)
        {
            unityCallBack.onFail("game");
        }
    }
}
