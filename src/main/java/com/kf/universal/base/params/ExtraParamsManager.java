/*
 * Registers parameter and event providers with their registries through one manager obtained from
 * SingletonFactory. Each params provider is wrapped before registration, so the map it returns
 * carries a "token" entry from that provider's own getToken. A null provider still registers and
 * yields only an empty-string token. Event providers pass through unwrapped.
 */
package com.kf.universal.base.params;

import android.content.Context;

import com.kf.universal.base.params.provider.EventProvider;
import com.kf.universal.base.params.provider.ParamsProvider;
import com.kf.universal.base.registry.EventProviderRegistry;
import com.kf.universal.base.registry.ParamsProviderRegistry;
import com.kf.universal.base.singleton.SingletonFactory;

import java.util.HashMap;

public class ExtraParamsManager {
    /**
     * Private so callers go through getInstance instead of creating their own manager.
     */
    private ExtraParamsManager() {}

    public static ExtraParamsManager getInstance() {
        return SingletonFactory.getInstance(ExtraParamsManager.class);
    }

    public void registerParamsProvider(final ParamsProvider paramsProvider) {
        // Wraps the given provider so the token is always part of the params
        ParamsProviderRegistry.register(new ParamsProvider() {
            @Override
            public HashMap<String, Object> getParams(final Context context) {
                final HashMap<String, Object> params = new HashMap<>();
                params.put("token", getToken(context));
                // Provider entries are copied after the token, so a "token" key in the provider's
                // map replaces the one put above.
                final HashMap<String, Object> paramsMap = paramsProvider == null ? null : paramsProvider.getParams(context);
                if (paramsMap != null)
                    params.putAll(paramsMap);
                return params;
            }

            @Override
            public String getToken(final Context context) {
                return paramsProvider == null ? "" : paramsProvider.getToken(context);
            }
        });
    }

    public void registerEventProvider(final EventProvider eventProvider) {
        EventProviderRegistry.register(eventProvider);
    }
}
