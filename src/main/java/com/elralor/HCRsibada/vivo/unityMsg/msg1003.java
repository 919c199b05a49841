/*
 * Handles message 1003 by storing a non-null callback in ADManager.unityCallBack and requesting
 * video ad "1003" tagged "double". With a null callback it only logs the payload.
 */
package com.elralor.HCRsibada.vivo.unityMsg;

import android.util.Log;

import com.boan.alone.ExtInterface;
import com.boan.alone.UnityCallBack;
import com.elralor.HCRsibada.vivo.ADManager;

import org.json.JSONObject;

public class msg1003 implements ExtInterface {
    @Override
    public void run(JSONObject jsonObject, UnityCallBack unityCallBack) {
        Log.w("unity", "run: "+jsonObject.toString() );
        if (unityCallBack!=null)
        {
            // Set before showVideoAD so it is already in place when the ad request starts. The
            // static slot holds one callback, and each later request overwrites it.
            ADManager.unityCallBack=unityCallBack;
            ADManager.getInstance().showVideoAD("1003","double");
        }
    }
}
