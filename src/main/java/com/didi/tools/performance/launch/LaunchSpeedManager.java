/*
 * Collects named launch stage durations and sends them, with the sessions in LaunchSessions, as
 * one launch event. Page events are forwarded as given. recordStage and reportLaunch lock on the
 * class, so a report sees every stage recorded before it.
 */
package com.didi.tools.performance.launch;

import com.didi.tools.performance.PerformanceKeys;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the launch stages and reports launch and page data. */
public class LaunchSpeedManager {
    /**
     * Insertion order is kept, so stages are reported in the order they were first recorded.
     * Recording a name again replaces its duration but keeps its place.
     */
    private static final Map<String, Long> stages = new LinkedHashMap<>();

    public static synchronized void recordStage(String name, long duration) {
        stages.put(name, duration);
    }

    /** Sends the launch data with the stages and recorded sessions. */
    public static synchronized void reportLaunch(Map<String, Object> map) {
        // The snapshot goes into the event, so stages recorded later do not change what was sent.
        Map<String, Long> stageCopy = new LinkedHashMap<>(stages);
        long total = 0;
        // For example, stages a=120 and b=80 give a total of 200.
        for (long d : stageCopy.values()) {
            total += d;
        }
        // Copying leaves the caller's map untouched. The stage and page keys overwrite any entries
        // of the same name.
        Map<String, Object> attrs = new HashMap<>(map);
        attrs.put(PerformanceKeys.STAGES, stageCopy);
        attrs.put(PerformanceKeys.STAGES_TOTAL_DURATION, total);
        Map<String, Object> pages = new LinkedHashMap<>();
        for (Map.Entry<String, LaunchSpeedSession> e : LaunchSessions.sessions.entrySet()) {
            Map<String, Object> page = new HashMap<>();
            page.put(PerformanceKeys.NAME, e.getValue().pageName);
            page.put(PerformanceKeys.IMPORTANCE, e.getValue().importance);
            page.put(PerformanceKeys.TOTAL_COST, e.getValue().duration);
            // Each page is keyed by its session key, for example "splash", and maps to its name,
            // importance and total cost.
            pages.put(e.getKey(), page);
        }
        attrs.put(PerformanceKeys.PAGES, pages);
        OmegaSDK.trackEvent(PerformanceKeys.TECH_DAGGER_LAUNCH, attrs);
    }

    public static void reportPage(Map<String, Object> map) {
        OmegaSDK.trackEvent(PerformanceKeys.TECH_DAGGER_PAGE, new HashMap<>(map));
    }
}
