/*
 * Process-wide session map that the launch report reads. ConcurrentHashMap lets threads add
 * sessions while the report iterates over it.
 */
package com.didi.tools.performance.launch;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Sessions recorded during this launch, by key (e.g. "splash"). */
public class LaunchSessions {
    public static final Map<String, LaunchSpeedSession> sessions = new ConcurrentHashMap<>();
}
