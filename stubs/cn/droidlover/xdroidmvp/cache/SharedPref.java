// Stand-in for XDroidMvp's SharedPref (the library is not served): the app's key-value settings
// in one SharedPreferences file.
package cn.droidlover.xdroidmvp.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {
    private static final String FILE_NAME = "xdroid_config";
    private static SharedPref instance;

    private final Context appContext;
    private final SharedPreferences prefs;

    private SharedPref(Context appContext) {
        this.appContext = appContext;
        this.prefs = appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPref getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // XDroidMvp's SharedPref keeps its first instance for good, but this stub builds a new one
        // whenever a different application context comes in.
        if (instance == null || instance.appContext != appContext) {
            instance = new SharedPref(appContext);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, Long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
