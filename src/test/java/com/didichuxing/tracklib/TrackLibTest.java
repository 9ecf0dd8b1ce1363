/*
 * Tests the track library's safe-ride pieces: SafeRideConfig reading tracks_safe_ride_toggle, and
 * RideSpeedChecker filtering fixes and judging speeds. It also tests CacheCollection's age,
 * interval and slicing rules, and GatewayConfig taking values from host contexts. SafeRideConfig
 * is a singleton fed from ToggleCenter, so tearDown resyncs it from an "on" toggle with no params
 * and then clears the toggles. fix and Item build minimal inputs, and stamps turns cached items
 * into timestamps so they can be compared.
 */
package com.didichuxing.tracklib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didichuxing.apollo.sdk.ToggleCenter;
import com.didichuxing.tracklib.model.TimedItem;
import com.didichuxing.tracklib.ride.RideSpeedChecker;
import com.didichuxing.tracklib.ride.SafeRideConfig;
import com.didichuxing.tracklib.security.CacheCollection;
import com.didichuxing.tracklib.security.GatewayConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TrackLibTest {

    /**
     * Only accuracy and speed are set. The comments below read speed × 3.6 as km/h, so a speed of
     * 13 gives 46.8.
     */
    private static ILocation fix(float accuracy, float speed) {
        return new ILocation() {
            @Override
            public float getAccuracy() {
                return accuracy;
            }

            @Override
            public float getSpeed() {
                return speed;
            }
        };
    }

    /**
     * Item does not override equals, so assertEquals on an Item compares identity.
     */
    private static final class Item implements TimedItem {
        final long ts;

        Item(long ts) {
            this.ts = ts;
        }

        @Override
        public long getTimeStamp() {
            return ts;
        }
    }

    @After
    public void tearDown() {
        // Back to the defaults: an "on" toggle without params makes every threshold its fallback.
        ToggleCenter.setToggle("tracks_safe_ride_toggle", true, null);
        SafeRideConfig.getInstance().syncConfig();
        ToggleCenter.clear();
    }

    @Test
    public void safeRideConfigReadsTheToggleAndKeepsDefaultsOtherwise() {
        SafeRideConfig config = SafeRideConfig.getInstance();
        // With no toggle at all, the feature is off and every value keeps its default.
        ToggleCenter.clear();
        config.syncConfig();
        assertFalse(config.isSafeRideEnabled());
        assertEquals(300, config.getUploadCacheDurationSeconds());
        assertEquals(25, config.getLocAccuracy());

        Map<String, Object> params = new HashMap<>();
        params.put("loc_accuracy", 50);
        params.put("speed_max_kmh", 60);
        // An "off" toggle ignores its params: loc_accuracy stays 25 even though 50 is sent.
        ToggleCenter.setToggle("tracks_safe_ride_toggle", false, params);
        config.syncConfig();
        assertFalse(config.isSafeRideEnabled());
        assertEquals(25, config.getLocAccuracy());

        ToggleCenter.setToggle("tracks_safe_ride_toggle", true, params);
        config.syncConfig();
        assertTrue(config.isSafeRideEnabled());
        assertEquals(50, config.getLocAccuracy());
        assertEquals(60, config.getSpeedMaxKmh());
        // speed_min_kmh isn't among the params, so it stays at 10 even with the toggle on.
        assertEquals(10, config.getSpeedMinKmh());
    }

    @Test
    public void rideSpeedCheckerFiltersAccuracyAndJudgesSpeeds() {
        RideSpeedChecker checker = new RideSpeedChecker();
        // Accuracy 10 is kept and accuracy 30 is dropped, and the null fix is ignored. A speed of
        // 5 is 18 km/h, inside the 10 to 45 km/h range, so this one kept fix makes the ride valid.
        checker.addLocation(fix(10, 5));
        checker.addLocation(fix(30, 5));
        checker.addLocation(null);
        assertEquals(1, checker.getValidLocations().size());
        assertTrue(checker.isValid());

        // Accuracy 25 is still kept, so the accuracy limit is inclusive. The fix is stored, but
        // its speed turns the judgement to invalid.
        checker.addLocation(fix(25, 13)); // 46.8 km/h, above 45
        assertEquals(2, checker.getValidLocations().size());
        assertFalse(checker.isValid());

        checker.clearLocations();
        checker.addLocation(fix(5, 1));
        checker.addLocation(fix(5, 1)); // mean 3.6 km/h, below 10
        // Neither slow fix is kept in the valid list, so the list stays empty and isValid is
        // false.
        assertTrue(checker.getValidLocations().isEmpty());
        assertFalse(checker.isValid());

        checker.clearLocations();
        // With no fixes at all, isValid is false rather than vacuously true.
        assertTrue(checker.getValidLocations().isEmpty());
        assertFalse(checker.isValid());
    }

    @Test
    public void cacheCollectionFiltersTrimsAndSlices() {
        long now = System.currentTimeMillis();
        // The first argument acts as a 60 s age limit, which is why the item stamped 120 s ago is
        // trimmed as soon as it is added.
        CacheCollection<Item> cache = new CacheCollection<>(60_000, false);
        cache.addItem(new Item(now - 120_000)); // already expired: trimmed on its own add
        assertTrue(cache.isEmpty());
        Item first = new Item(now - 5000);
        cache.addItem(first);
        cache.addItem(new Item(now - 5000)); // same timestamp as the latest
        // The duplicate was not stored. From here on, a new item must come at least 1000 ms after
        // the latest one. now-4600 is only 400 ms after now-5000 and is refused, while now-4000 is
        // exactly 1000 ms later and is kept.
        cache.setMinIntervalMillis(1000);
        cache.addItem(new Item(now - 4600)); // too soon
        cache.addItem(new Item(now - 4000));
        cache.addItem(new Item(now - 3000));
        cache.addItem(new Item(now - 2000));
        // The stored stamps are now-5000, now-4000, now-3000 and now-2000.
        assertEquals(4, cache.size());

        // The start bound is inclusive and the end bound exclusive, so now-2000 is left out.
        assertEquals(Arrays.asList(now - 4000, now - 3000), stamps(cache.getItemsBetween(now - 4000, now - 2000)));
        // A reversed range gives an empty list rather than failing.
        assertTrue(cache.getItemsBetween(now - 2000, now - 4000).isEmpty());
        // Returns the newest n items, oldest first. Asking for more than are stored returns all
        // four.
        assertEquals(Arrays.asList(now - 3000, now - 2000), stamps(cache.getLastItems(2)));
        assertEquals(4, cache.getLastItems(9).size());
        // The head is stamped now-5000, so when checked it is at least 5 s old but well under 60
        // s.
        assertTrue(cache.isHeadOlderThan(5000));
        assertFalse(cache.isHeadOlderThan(60_000));
        assertEquals(4, cache.snapshot().size());

        // drainItems returns everything in insertion order, with the very first object at index 0,
        // and leaves the cache empty.
        List<Item> drained = cache.drainItems();
        assertEquals(4, drained.size());
        assertEquals(first, drained.get(0));
        assertTrue(cache.isEmpty());
        // An empty cache has no head, so even a 0 ms age test is false.
        assertFalse(cache.isHeadOlderThan(0));
    }

    private static List<Long> stamps(List<Item> items) {
        Long[] out = new Long[items.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = items.get(i).ts;
        }
        return Arrays.asList(out);
    }

    @Test
    public void gatewayConfigTakesTheHostContexts() {
        Map<String, String> headers = new HashMap<>(Collections.singletonMap("h", "1"));
        // An empty KOP url falls back to safetyGatewayUrl.
        GatewayConfig.applyEnvContext(env("", headers));
        assertEquals(GatewayConfig.safetyGatewayUrl, GatewayConfig.getGatewayUrl());
        // Changing the caller's map afterwards doesn't reach GatewayConfig, so the headers were
        // taken as a copy.
        headers.put("h", "2");
        assertEquals("1", GatewayConfig.getKopHeaders().get("h"));
        GatewayConfig.applyEnvContext(env("http://127.0.0.1:8080/gateway?", headers));
        assertEquals("http://127.0.0.1:8080/gateway?", GatewayConfig.getGatewayUrl());
        // null headers leave an empty map behind, not null.
        GatewayConfig.applyEnvContext(env("", null));
        assertTrue(GatewayConfig.getKopHeaders().isEmpty());

        GatewayConfig.applyTrackerContext(tracker("k", "s"));
        // A null key and secret are skipped, so k and s survive.
        GatewayConfig.applyTrackerContext(tracker(null, null));
        assertEquals("k", GatewayConfig.getAppKey());
        assertEquals("s", GatewayConfig.getAppSecret());
        // An empty key, unlike a null one, does replace the stored key.
        GatewayConfig.applyTrackerContext(tracker("", "s2"));
        assertEquals("", GatewayConfig.getAppKey());
        assertEquals("s2", GatewayConfig.getAppSecret());
    }

    private static IEnvContext env(String url, Map<String, String> headers) {
        return new IEnvContext() {
            @Override
            public String getUrlKop() {
                return url;
            }

            @Override
            public Map<String, String> getKopHeaders() {
                return headers;
            }
        };
    }

    private static ITrackerContext tracker(String key, String secret) {
        return new ITrackerContext() {
            @Override
            public String getAppKey() {
                return key;
            }

            @Override
            public String getAppSecret() {
                return secret;
            }
        };
    }
}
