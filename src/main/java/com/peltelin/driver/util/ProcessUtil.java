package com.peltelin.driver.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.peltelin.driver.app.DriverApp;

public final class ProcessUtil {

    private static final String PREFS = "driver_process";
    private static final String KEY_LAUNCHED = "launched";
    private static Context checkedFor;
    private static boolean firstRun;

    private ProcessUtil() {
    }

    /** True in every call of the app's first start after install; the flag is written on the first call. */
    public static synchronized boolean isFirstRun() {
        Context app = DriverApp.getInstance();
        if (checkedFor != app) {
            checkedFor = app;
            SharedPreferences sp = app.getSharedPreferences(PREFS, 0);
            firstRun = !sp.getBoolean(KEY_LAUNCHED, false);
            if (firstRun) {
                sp.edit().putBoolean(KEY_LAUNCHED, true).apply();
            }
        }
        return firstRun;
    }
}
