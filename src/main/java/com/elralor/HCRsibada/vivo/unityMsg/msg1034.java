/*
 * Handles message 1034: logs the payload and answers a non-null callback with onSuccess("1"), not
 * the empty string the other handlers send.
 */
package com.elralor.HCRsibada.vivo.unityMsg;

import android.util.Log;

import com.boan.alone.ExtInterface;
import com.boan.alone.UnityCallBack;

import org.json.JSONObject;

public class msg1034 implements ExtInterface {
    @Override
    public void run(JSONObject jsonObject, UnityCallBack unityCallBack) {
        Log.w("unity", "run: "+jsonObject.toString() );
        if (unityCallBack!=null)
            unityCallBack.onSuccess("1");
    }
}
