/*
 * Process-wide serial executor. Tasks posted from any thread run one at a time, in the order they
 * were submitted.
 */
package com.didi.sdk.tools.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One background thread; posted tasks run on it in order. */
public final class ThreadUtil {
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "kf-background");
        // Daemon, so a pending task does not keep the JVM alive.
        t.setDaemon(true);
        return t;
    });

    private ThreadUtil() {
    }

    public static void post(Runnable task) {
        BACKGROUND.execute(task);
    }
}
