package com.torletor.selfies.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes string settings in the app's preferences file, Util.SETTING_APP.
 */
public class SharedPrefManager {

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(Util.SETTING_APP, Context.MODE_PRIVATE);
    }

    public static void setPrefVal(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * Gives "" when the key was never set.
     */
    public static String getPrefVal(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }
}
