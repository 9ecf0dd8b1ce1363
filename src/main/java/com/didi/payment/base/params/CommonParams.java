/*
 * Keeps one process-wide provider and returns a new HashMap copy of what it yields, so callers may
 * change the result without touching the provider's map.
 */
package com.didi.payment.base.params;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The payment SDK's common params ("uid", "city_id", ...), taken from the provider the host sets.
 */
public final class CommonParams {
    public interface Provider {
        Map<String, Object> getCommonParams(Context context);
    }

    /**
     * Volatile so that a provider set on one thread is seen by getCommonParams on another.
     */
    private static volatile Provider provider;

    private CommonParams() {
    }

    public static void setProvider(Provider commonParamsProvider) {
        provider = commonParamsProvider;
    }

    /** A fresh map, empty when no provider is set or it gives null. */
    public static Map<String, Object> getCommonParams(Context context) {
        // Read once into a local so that a concurrent setProvider to null cannot land between the
        // null check and the call.
        Provider current = provider;
        Map<String, Object> params = current == null ? null : current.getCommonParams(context);
        return params == null ? new HashMap<>() : new HashMap<>(params);
    }
}
