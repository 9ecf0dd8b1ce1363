/*
 * Mutable record of one part of the launch. Sessions can be created only within this package, and
 * duration stays 0 until setDuration is called.
 */
package com.didi.tools.performance.launch;

/** One timed part of the launch: its importance, page and duration (ms). */
public class LaunchSpeedSession {
    final String importance;
    final String pageName;
    long duration;

    LaunchSpeedSession(String importance, String pageName) {
        this.importance = importance;
        this.pageName = pageName;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
