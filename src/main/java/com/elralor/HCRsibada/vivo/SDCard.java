package com.elralor.HCRsibada.vivo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values that last across launches: the count of interstitials shown and the stored product ids.
 */
public class SDCard {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("SDCard", Context.MODE_PRIVATE);
    }

    public static int getInt(Context context) {
        return preferences(context).getInt("count", 0);
    }

    public static void putInt(int count, Context context) {
        preferences(context).edit().putInt("count", count).apply();
    }

    public static String getProductID(Context context, String key) {
        return preferences(context).getString(key, "");
    }
}
