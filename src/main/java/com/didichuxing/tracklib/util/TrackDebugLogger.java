/*
 * Static helper that sends the track library's messages to Android's debug log under the
 * TrackDebug tag.
 */
package com.didichuxing.tracklib.util;

import android.util.Log;

/**
 * Debug log of the track library.
 */
public final class TrackDebugLogger {
    private static final String TAG = "TrackDebug";

    private TrackDebugLogger() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
