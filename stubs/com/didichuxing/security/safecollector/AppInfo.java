// Stand-in for the security SDK's app info collector: the running application's version name and code.
package com.didichuxing.security.safecollector;

import android.app.ActivityThread;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppInfo {
    private AppInfo() {
    }

    public static String getAppVersion() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    public static String getBuildVersion() {
        PackageInfo info = packageInfo();
        return info == null ? "" : String.valueOf(info.getLongVersionCode());
    }

    private static PackageInfo packageInfo() {
        Application app = ActivityThread.currentApplication();
        if (app == null) {
            return null;
        }
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
