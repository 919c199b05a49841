// Stand-in for the ad-control service: its init answers later, on the main thread, with the
// level opppNumber (0 unless set).
package ttx.zxc.ssx.cczd;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ccavjmdiejrsa {
    public static int opppNumber;

    public static void tinicsadfe(Context context, Activity activity, String appId, String channel,
                                  String extra, final CallBackIniTheNew callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.initEnd(opppNumber);
            }
        });
    }
}
