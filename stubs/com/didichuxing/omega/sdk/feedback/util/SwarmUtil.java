// Stand-in for Omega feedback's SwarmUtil: hands out the process's Application.
package com.didichuxing.omega.sdk.feedback.util;

import android.app.Application;

public final class SwarmUtil {
    private SwarmUtil() {
    }

    /** The current Application (ActivityThread.currentApplication), or null when there is none. */
    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
