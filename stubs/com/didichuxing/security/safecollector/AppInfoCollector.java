// Stand-in for the security SDK's AppInfoCollector: reads the app's own package info.
package com.didichuxing.security.safecollector;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppInfoCollector {

    private AppInfoCollector() {
    }

    /** versionName of the app, or null when the package manager cannot tell. */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    public static String getAppId(Context context) {
        return context.getPackageName();
    }
}
