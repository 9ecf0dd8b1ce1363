// Stand-in for the Omega analytics SDK's entry: records every tracked event and logs it.
package com.didichuxing.omega.sdk.init;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OmegaSDK {
    /** One tracked event: id, label (null when none given) and a copy of its attrs (null when none). */
    public static final class TrackedEvent {
        public final String eventId;
        public final String label;
        public final Map<String, Object> attrs;

        TrackedEvent(String eventId, String label, Map<String, Object> attrs) {
            this.eventId = eventId;
            this.label = label;
            this.attrs = attrs == null ? null : new HashMap<>(attrs);
        }
    }

    private static final List<TrackedEvent> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private OmegaSDK() {
    }

    public static void trackEvent(String eventId, Map<String, Object> attrs) {
        trackEvent(eventId, null, attrs);
    }

    public static void trackEvent(String eventId, String label, Map<String, Object> attrs) {
        EVENTS.add(new TrackedEvent(eventId, label, attrs));
        Log.i("OmegaSDK", "trackEvent " + eventId + " label=" + label + " attrs=" + attrs);
    }

    public static List<TrackedEvent> getTrackedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    public static void clearTrackedEvents() {
        EVENTS.clear();
    }
}
