/*
 * Static slot for the host's event provider, null until register runs. The field is volatile, so a
 * provider registered on one thread is seen by get on any other.
 */
package com.kf.universal.base.registry;

import com.kf.universal.base.params.provider.EventProvider;

/**
 * Keeps the registered event provider; the latest registration wins.
 */
public final class EventProviderRegistry {
    private static volatile EventProvider provider;

    private EventProviderRegistry() {
    }

    public static void register(EventProvider eventProvider) {
        provider = eventProvider;
    }

    public static EventProvider get() {
        return provider;
    }
}
