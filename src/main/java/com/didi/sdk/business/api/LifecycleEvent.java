/*
 * Carries the application and whether this is the main process, both fixed at construction;
 * ProcessMonitor builds a new one for each dispatch.
 */
package com.didi.sdk.business.api;

import android.app.Application;

public final class LifecycleEvent {
    private final Application application;
    private final boolean mainProcess;

    public LifecycleEvent(Application application, boolean mainProcess) {
        this.application = application;
        this.mainProcess = mainProcess;
    }

    public Application getApplication() {
        return application;
    }

    public boolean isMainProcess() {
        return mainProcess;
    }
}
