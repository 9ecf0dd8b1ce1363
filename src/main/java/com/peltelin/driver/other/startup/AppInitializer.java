/*
 * Takes a start time when init runs and queues a task on TaskManager that records the elapsed time
 * under STAGE_APP_INIT when it runs.
 */
package com.peltelin.driver.other.startup;

import android.os.SystemClock;

import com.didi.sdk.business.api.TaskManager;
import com.didi.tools.performance.LaunchSpeedFacade;

/** First start-up step: queues the task that records how long the start-up took until the tasks run. */
public final class AppInitializer {

    public static final String STAGE_APP_INIT = "app_init";
    private static final AppInitializer INSTANCE = new AppInitializer();

    private AppInitializer() {
    }

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public void init() {
        // elapsedRealtime is monotonic, so wall-clock changes cannot skew the stage. For example,
        // init at 1200 ms and the task at 1650 ms records 450.
        final long start = SystemClock.elapsedRealtime();
        TaskManager.getInstance().addTask(() ->
                LaunchSpeedFacade.recordStage(STAGE_APP_INIT, SystemClock.elapsedRealtime() - start));
    }
}
