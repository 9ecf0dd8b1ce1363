/*
 * Stores the launch-time scheme's string and boolean settings in one private SharedPreferences
 * file and reads them back. getInstance hands out a single store bound to the application context,
 * and rebuilds it when a caller's application context differs. Every store opens the same file, so
 * values survive a rebuild.
 */
package com.didi.tools.performance.scheme.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The launch-time scheme settings, kept in SharedPreferences. */
public class SchemeConfigStore {
    private static SchemeConfigStore instance;

    private final Context appContext;
    private final SharedPreferences prefs;

    private SchemeConfigStore(Context appContext) {
        this.appContext = appContext;
        this.prefs = appContext.getSharedPreferences("launch_time_scheme", Context.MODE_PRIVATE);
    }

    /** A null context reuses the store made before. */
    public static synchronized SchemeConfigStore getInstance(Context context) {
        // The first call needs a non-null context. Later, a non-null context whose application
        // context is a different object, compared by identity, replaces the store.
        if (instance == null || (context != null && instance.appContext != context.getApplicationContext())) {
            instance = new SchemeConfigStore(context.getApplicationContext());
        }
        return instance;
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    /** A null value removes the key. */
    public void putString(String key, String value) {
        // apply returns at once and writes to disk later, and a read right after already sees the
        // new value.
        prefs.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
