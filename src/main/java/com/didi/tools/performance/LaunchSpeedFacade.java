/*
 * Static entry points for launch-speed reporting, each forwarding its arguments unchanged to the
 * matching LaunchSpeedManager method.
 */
package com.didi.tools.performance;

import com.didi.tools.performance.launch.LaunchSpeedManager;

import java.util.Map;

public class LaunchSpeedFacade {

    public static void reportLaunch(Map<String, Object> map) {
        LaunchSpeedManager.reportLaunch(map);
    }

    /**
     * Hands over a named stage and its duration; the manager decides how stages are stored.
     */
    public static void recordStage(String name, long duration) {
        LaunchSpeedManager.recordStage(name, duration);
    }

    public static void reportPage(Map<String, Object> map) {
        LaunchSpeedManager.reportPage(map);
    }

}
