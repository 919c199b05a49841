/*
 * Handles message 1007 by putting a non-null callback into the static ADManager.unityCallBack
 * slot, replacing any earlier one, and then requesting video ad "1007" tagged "luck".
 */
package com.elralor.HCRsibada.vivo.unityMsg;

import android.util.Log;

import com.boan.alone.ExtInterface;
import com.boan.alone.UnityCallBack;
import com.elralor.HCRsibada.vivo.ADManager;

import org.json.JSONObject;

public class msg1007 implements ExtInterface {
    @Override
    public void run(JSONObject jsonObject, UnityCallBack unityCallBack) {
        Log.w("unity", "run: "+jsonObject.toString() );
        if (unityCallBack!=null)
        {
            ADManager.unityCallBack=unityCallBack;
            ADManager.getInstance().showVideoAD("1007","luck");
        }
    }
}
