/*
 * Keeps one registry of lifecycle listeners and fans create, terminate and process-exit events out
 * to them in registration order. Each dispatch builds a fresh LifecycleEvent carrying the
 * main-process flag. dispatchCreate also stores the application as the SDK's shared context and
 * installs a shutdown hook once per process, so a later JVM shutdown reaches onProcessExit.
 * Registration filters by the ProcessListener annotation and keeps at most one listener per
 * concrete class.
 */
package com.didi.sdk.business.api;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.didichuxing.foundation.service.annotation.ProcessListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Dispatches the application lifecycle to the listeners whose @ProcessListener names this class.
 * Process exit is dispatched from a JVM shutdown hook installed on the first create.
 */
public final class ProcessMonitor {
    private static final ProcessMonitor INSTANCE = new ProcessMonitor();

    private final List<AbstractApplicationLifecycleListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Guarded by synchronized(this), so concurrent creates install only one hook.
     */
    private boolean exitHookInstalled;

    private ProcessMonitor() {
    }

    public static ProcessMonitor getInstance() {
        return INSTANCE;
    }

    /** One listener per class (a later one replaces it); those annotated for another dispatcher are not taken. */
    public void register(AbstractApplicationLifecycleListener listener) {
        ProcessListener target = listener.getClass().getAnnotation(ProcessListener.class);
        if (target == null || target.target() == ProcessMonitor.class) {
            // Removing inside this loop works because CopyOnWriteArrayList iterates over a
            // snapshot.
            for (AbstractApplicationLifecycleListener l : listeners) {
                if (l.getClass() == listener.getClass()) {
                    listeners.remove(l);
                }
            }
            // The replacement goes to the end, so it is called after the listeners registered
            // before it.
            listeners.add(listener);
        }
    }

    public void dispatchCreate(final Application app) {
        // Stored before any listener runs, so onCreate can use the shared app context.
        ContextProviderService.getInstance().setAppContext(app);
        synchronized (this) {
            if (!exitHookInstalled) {
                exitHookInstalled = true;
                // The hook holds this app and builds its own event, so process exit reaches the
                // listeners registered by the time the JVM shuts down.
                Runtime.getRuntime().addShutdownHook(new Thread(() -> dispatchProcessExit(app)));
            }
        }
        LifecycleEvent event = newEvent(app);
        for (AbstractApplicationLifecycleListener l : listeners) {
            l.onCreate(event);
        }
    }

    public void dispatchTerminate(Application app) {
        LifecycleEvent event = newEvent(app);
        for (AbstractApplicationLifecycleListener l : listeners) {
            l.onTerminate(event);
        }
    }

    public void dispatchProcessExit(Application app) {
        LifecycleEvent event = newEvent(app);
        for (AbstractApplicationLifecycleListener l : listeners) {
            l.onProcessExit(event);
        }
    }

    private static LifecycleEvent newEvent(Application app) {
        return new LifecycleEvent(app, isMainProcess(app));
    }

    /** Main = this process's name equals the package name; true when the name is unknown. */
    static boolean isMainProcess(Application app) {
        // A missing ActivityManager, a null list or an absent pid all fall through to true. A
        // match compares names, so process "com.x:push" with package "com.x" gives false.
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return app.getPackageName().equals(info.processName);
                }
            }
        }
        return true;
    }
}
