// Stand-in for the Omega analytics SDK (Omega): records every tracked event in a list and logs it.
package com.didichuxing.omega.sdk;

import android.util.Log;

import com.didichuxing.omega.sdk.common.record.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Omega {
    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private Omega() {
    }

    public static Event newEvent(String eventId) {
        return new Event(eventId);
    }

    public static void trackEvent(Event event) {
        EVENTS.add(event);
        Log.i("Omega", "trackEvent " + event);
    }

    public static List<Event> getTrackedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    public static void clearTrackedEvents() {
        EVENTS.clear();
    }
}
