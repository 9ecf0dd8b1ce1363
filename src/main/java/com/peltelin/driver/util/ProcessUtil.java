/*
 * Tells the first launch from later ones using one flag in its own preferences file.
 */
package com.peltelin.driver.util;

import android.content.SharedPreferences;

import com.peltelin.driver.app.DriverApp;

public final class ProcessUtil {

    private static final String PREFS = "driver_process";
    private static final String KEY_LAUNCHED = "launched";

    private ProcessUtil() {
    }

    /** True only for the first check after install (start-up checks once per start); it records the launch. */
    public static synchronized boolean isFirstRun() {
        SharedPreferences sp = DriverApp.getInstance().getSharedPreferences(PREFS, 0);
        if (sp.getBoolean(KEY_LAUNCHED, false)) {
            return false;
        }
        // apply updates the in-memory value at once, so the next call returns false even before
        // the disk write ends. synchronized keeps two callers from both seeing false.
        sp.edit().putBoolean(KEY_LAUNCHED, true).apply();
        return true;
    }
}
