/*
 * Writes a component's debug lines under its name as the tag, e.g. log("Net", "upload", "done")
 * logs "upload: done" under tag Net.
 */
package com.didichuxing.tracklib.component.logging;

import android.util.Log;

/**
 * Debug log of a component, tagged with its name.
 */
public final class ComponentLogger {
    private ComponentLogger() {
    }

    public static void log(String component, String method, String msg) {
        Log.d(component, method + ": " + msg);
    }
}
