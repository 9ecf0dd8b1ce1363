/*
 * Subclasses must handle create; terminate and process exit do nothing unless overridden.
 */
package com.didi.sdk.business.api;

/** An application lifecycle listener; ProcessMonitor dispatches to it. */
public abstract class AbstractApplicationLifecycleListener {

    public abstract void onCreate(LifecycleEvent event);

    public void onTerminate(LifecycleEvent event) {
    }

    public void onProcessExit(LifecycleEvent event) {
    }
}
