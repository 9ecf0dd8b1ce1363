// Stand-in for the Omega analytics SDK's Event: an id and the attrs put on it.
package com.didichuxing.omega.sdk.common.record;

import java.util.HashMap;
import java.util.Map;

public class Event {
    private final String eventId;
    private final Map<String, Object> attrs = new HashMap<>();

    public Event(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public synchronized void putAllAttrs(Map<String, Object> map) {
        if (map != null) {
            attrs.putAll(map);
        }
    }

    /** The stand-in has no context to ask for the network, so it records the type as unknown. */
    public synchronized void putNetType() {
        attrs.put("net_type", "unknown");
    }

    public synchronized Map<String, Object> getAllAttrs() {
        return new HashMap<>(attrs);
    }

    @Override
    public synchronized String toString() {
        return "Event{" + eventId + ", attrs=" + attrs + '}';
    }
}
