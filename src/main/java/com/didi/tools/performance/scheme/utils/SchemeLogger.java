/*
 * Process-wide logger object whose log and logError pass the tag and message to Android's debug
 * and error log levels.
 */
package com.didi.tools.performance.scheme.utils;

import android.util.Log;

public class SchemeLogger {
    private static final SchemeLogger INSTANCE = new SchemeLogger();

    public static SchemeLogger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public void logError(String tag, String msg) {
        Log.e(tag, msg);
    }
}
