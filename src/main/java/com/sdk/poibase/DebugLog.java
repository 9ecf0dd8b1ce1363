/*
 * Writes a debug log line and falls back to the raw format text when formatting fails.
 */
package com.sdk.poibase;

import android.util.Log;

import java.util.IllegalFormatException;

public class DebugLog {

    public static void log(String tag, String format, Object... args) {
        String msg;
        try {
            msg = String.format(format, args);
        } catch (IllegalFormatException | NullPointerException e) {
            // Example: format "%d" with a String argument throws an IllegalFormatException and
            // logs "%d" as written; a null format throws NullPointerException and logs "null".
            msg = String.valueOf(format);
        }
        Log.d(tag, msg);
    }
}
