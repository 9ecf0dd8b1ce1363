/*
 * Same pattern for the params provider: get returns null before any register, and the volatile
 * field makes the latest registration visible across threads.
 */
package com.kf.universal.base.registry;

import com.kf.universal.base.params.provider.ParamsProvider;

/**
 * Keeps the registered params provider; the latest registration wins.
 */
public final class ParamsProviderRegistry {
    private static volatile ParamsProvider provider;

    private ParamsProviderRegistry() {
    }

    public static void register(ParamsProvider paramsProvider) {
        provider = paramsProvider;
    }

    public static ParamsProvider get() {
        return provider;
    }
}
