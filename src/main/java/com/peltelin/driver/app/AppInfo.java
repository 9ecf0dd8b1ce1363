/*
 * Process-wide accessor that reports the version code read from BuildInfo.VERSION_CODE.
 */
package com.peltelin.driver.app;

import com.peltelin.driver.BuildInfo;

public final class AppInfo {

    private static final AppInfo INSTANCE = new AppInfo();

    private AppInfo() {
    }

    public static AppInfo getInstance() {
        return INSTANCE;
    }

    public int getVersionCode() {
        return BuildInfo.VERSION_CODE;
    }
}
