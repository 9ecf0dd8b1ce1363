/*
 * Turns any exception from the lookup into null. Callers must handle null either way, because an
 * unknown service name also yields null.
 */
package com.peltelin.driver.util;

import android.content.Context;

public class SystemServiceUtils {

    /** context.getSystemService(name), or null when the lookup fails. */
    public static Object getSystemService(Context context, String name) {
        try {
            return context.getSystemService(name);
        } catch (Exception e) {
            return null;
        }
    }
}
