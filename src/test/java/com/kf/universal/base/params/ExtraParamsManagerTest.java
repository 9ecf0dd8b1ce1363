/*
 * Checks that ExtraParamsManager is one shared instance that passes what it is given to two
 * registries. A ParamsProvider goes to ParamsProviderRegistry, whose getParams merges the
 * provider's map with a token entry taken from getToken. An EventProvider goes unchanged to
 * EventProviderRegistry.
 */
package com.kf.universal.base.params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.kf.universal.base.params.provider.EventProvider;
import com.kf.universal.base.params.provider.ParamsProvider;
import com.kf.universal.base.registry.EventProviderRegistry;
import com.kf.universal.base.registry.ParamsProviderRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ExtraParamsManagerTest {

    @Test
    public void registeredParamsCarryTheTokenAndEventProviderIsKept() {
        assertSame(ExtraParamsManager.getInstance(), ExtraParamsManager.getInstance());
        Context context = RuntimeEnvironment.getApplication();

        ExtraParamsManager.getInstance().registerParamsProvider(new ParamsProvider() {
            @Override
            public HashMap<String, Object> getParams(Context c) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("a", 1);
                return map;
            }

            @Override
            public String getToken(Context c) {
                return "t";
            }
        });
        Map<String, Object> expected = new HashMap<>();
        expected.put("token", "t");
        expected.put("a", 1);
        // The token comes from getToken and sits beside the provider's own entries.
        assertEquals(expected, ParamsProviderRegistry.get().getParams(context));

        // With the provider unset, the registry still answers: the token becomes empty and the
        // params hold only that token.
        ExtraParamsManager.getInstance().registerParamsProvider(null);
        assertEquals("", ParamsProviderRegistry.get().getToken(context));
        expected.remove("a");
        expected.put("token", "");
        assertEquals(expected, ParamsProviderRegistry.get().getParams(context));

        // Every EventProvider method has a default, which is why an empty anonymous body compiles.
        EventProvider events = new EventProvider() { };
        ExtraParamsManager.getInstance().registerEventProvider(events);
        // The registry returns the very object that was registered.
        assertSame(events, EventProviderRegistry.get());
    }
}
