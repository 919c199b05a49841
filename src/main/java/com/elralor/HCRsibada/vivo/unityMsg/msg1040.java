/*
 * Handles message 1040 by always answering a non-null callback with onSuccess(""). When
 * MyApplication.result is 1, it first calls SDCard.getProductID with the current Unity activity
 * and "product_id", then sets result back to 0. A null callback only logs a warning and leaves
 * result unchanged.
 */
package com.elralor.HCRsibada.vivo.unityMsg;

import android.util.Log;

import com.boan.alone.ExtInterface;
import com.boan.alone.UnityCallBack;
import com.elralor.HCRsibada.vivo.MyApplication;
import com.elralor.HCRsibada.vivo.SDCard;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

public class msg1040 implements ExtInterface {
    @Override
    public void run(JSONObject jsonObject, UnityCallBack unityCallBack) {
        Log.w("unity", "run: "+jsonObject.toString() );
        if (unityCallBack!=null)
        {
            if (MyApplication.result == 1)
            {
                SDCard.getProductID( UnityPlayer.currentActivity,"product_id");
                unityCallBack.onSuccess("");
                // Resetting the flag means a second 1040 message skips getProductID until result
                // is set to 1 again.
                MyApplication.result = 0;
            }
            else
            {
                unityCallBack.onSuccess("");
            }
        }
        else
        {
            Log.w("unity", "run: unityCallBack is null." );
        }
    }
}
