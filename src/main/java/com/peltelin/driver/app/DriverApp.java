/*
 * Application that exposes itself through a static getter. It registers the driver delegate with
 * ProcessMonitor, then hands ProcessMonitor its create and terminate events.
 */
package com.peltelin.driver.app;

import android.app.Application;
import android.content.Context;

import com.didi.sdk.business.api.ProcessMonitor;

public class DriverApp extends Application {

    private static DriverApp instance;

    public static DriverApp getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set in attachBaseContext, before onCreate, so code that runs during start-up can already
        // call getInstance; it is null before then.
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ProcessMonitor.getInstance().register(new DriverApplicationDelegate());
        ProcessMonitor.getInstance().dispatchCreate(this);
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated processes, so on real devices this dispatch
        // does not run.
        ProcessMonitor.getInstance().dispatchTerminate(this);
        super.onTerminate();
    }
}
