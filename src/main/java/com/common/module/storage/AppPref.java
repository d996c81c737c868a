/*
 * One process-wide holder of a private SharedPreferences named after the package plus a suffix.
 */
package com.common.module.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference file, opened once by BaseApplication.
 */
public class AppPref {
    /**
     * Null until initialize runs; getInstance returns it as it stands.
     */
    public static AppPref instance;
    private final SharedPreferences sharedPreferences;

    private AppPref(Context context) {
        sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_pref", Context.MODE_PRIVATE);
    }

    public static void initialize(Context context) {
        // Keeping the application context means the holder outlives no activity; calling
        // initialize again replaces the instance.
        instance = new AppPref(context.getApplicationContext());
    }

    public static AppPref getInstance() {
        return instance;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }
}
