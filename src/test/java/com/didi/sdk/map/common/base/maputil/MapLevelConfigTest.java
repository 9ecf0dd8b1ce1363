/*
 * Checks how map levels, drag snap rates and snap distances follow the feature toggles held in
 * ToggleCenter. Each test sets toggles with parameter maps and reads the values computed from
 * them. tearDown clears every toggle so one test's settings do not reach the next. The qualifier
 * fixes a 360 dp wide screen at xxhdpi, 1080 px, which the distance checks depend on.
 */
package com.didi.sdk.map.common.base.maputil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.didichuxing.apollo.sdk.ToggleCenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MapLevelConfigTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        ToggleCenter.clear();
    }

    /**
     * Reads the arguments as key, value, key, value. An odd count throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    private static Map<String, Object> params(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> ranges() {
        // Range values are strings and are parsed when read. A non-numeric value throws
        // NumberFormatException, as nonNumericRangeThrows shows.
        return params("max_range", "0.08", "middle_range", "0.02", "min_range", "0.005");
    }

    @Test
    public void levelsFollowTheirToggles() {
        // With no toggles the defaults are 17, 14 and 15, and key lookup ignores case.
        assertEquals(17f, MapLevelConfig.getLevelForKey("normal_maplevel"), 0f);
        assertEquals(17f, MapLevelConfig.getLevelForKey("NORMAL_MAPLEVEL"), 0f);
        assertEquals(14f, MapLevelConfig.getLevelForKey("min_maplevel"), 0f);
        assertEquals(15f, MapLevelConfig.getOverlayLevel(), 0f);
        assertFalse(MapLevelConfig.isRoamFoldEnabled());

        ToggleCenter.setToggle("map_dropoff_confirm_bestview_maplevel_Android", true, params("normal_maplevel", 16.5f));
        ToggleCenter.setToggle("map_dropoff_confirm_overlay_maplevel_Android", true, params("show_poi_maplevel", 13));
        ToggleCenter.setToggle("roam_mapPickUpTitle_foldStrategy", true, null);
        assertEquals(16.5f, MapLevelConfig.getLevelForKey("normal_maplevel"), 0f);
        // The toggle sets only normal_maplevel, so min_maplevel keeps 14 and an empty key falls
        // back to 17.
        assertEquals(14f, MapLevelConfig.getLevelForKey("min_maplevel"), 0f);
        assertEquals(17f, MapLevelConfig.getLevelForKey(""), 0f);
        assertEquals(13f, MapLevelConfig.getOverlayLevel(), 0f);
        assertTrue(MapLevelConfig.isRoamFoldEnabled());
    }

    @Test
    public void adsorbRatesPerDragCount() {
        assertEquals(0.05f, MapLevelConfig.getDragAdsorbRate(1), 0f);
        assertEquals(0.05f, MapLevelConfig.getSyncDepartureAdsorbRate(1), 0f);
        ToggleCenter.setToggle("map_dropoff_confirm_dragmap", true, null);
        ToggleCenter.setToggle("map_alter_pickup_point_510", true, null);
        // With toggles but no ranges: drag count 0 gives 0.05, count 1 gives 0.01, and -1 gives
        // 0.05. Sync departure at count 2 gives 0.
        assertEquals(0.05f, MapLevelConfig.getDragAdsorbRate(0), 0f);
        assertEquals(0.01f, MapLevelConfig.getDragAdsorbRate(1), 0f);
        assertEquals(0.05f, MapLevelConfig.getDragAdsorbRate(-1), 0f);
        assertEquals(0f, MapLevelConfig.getSyncDepartureAdsorbRate(2), 0f);

        ToggleCenter.setToggle("map_dropoff_confirm_dragmap", true, ranges());
        // With ranges: count 0 uses max 0.08, count 1 uses middle 0.02, and count 5 uses min
        // 0.005.
        assertEquals(0.08f, MapLevelConfig.getDragAdsorbRate(0), 0f);
        assertEquals(0.02f, MapLevelConfig.getDragAdsorbRate(1), 0f);
        assertEquals(0.005f, MapLevelConfig.getDragAdsorbRate(5), 0f);
    }

    @Test(expected = NumberFormatException.class)
    public void nonNumericRangeThrows() {
        ToggleCenter.setToggle("map_dropoff_confirm_dragmap", true, params("max_range", "wide"));
        MapLevelConfig.getDragAdsorbRate(0);
    }

    @Test
    public void snapDistanceIsAFractionOfScreenWidth() {
        // Default rate 0.05 × 1080 px = 54 px, so 54 is inside and 55 is not. A null context or a
        // negative distance is never inside.
        assertTrue(PoiUtils.isWithinAdsorbDistance(54, 0, ctx));
        assertFalse(PoiUtils.isWithinAdsorbDistance(55, 0, ctx));
        assertFalse(PoiUtils.isWithinAdsorbDistance(1, 0, null));
        assertFalse(PoiUtils.isWithinAdsorbDistance(-1, 0, ctx));

        ToggleCenter.setToggle("map_dropoff_confirm_dragmap", true, ranges());
        // Max range 0.08 × 1080 = 86.4 px, so 86 is inside and 87 is not.
        assertTrue(PoiUtils.isWithinAdsorbDistance(86, 0, ctx));
        assertFalse(PoiUtils.isWithinAdsorbDistance(87, 0, ctx));
    }

    @Test
    public void sensingRangeUsesItsOwnRateOnlyForSyncDeparture() {
        ToggleCenter.setToggle("map_alter_pickup_point_510", true, null);
        String sync = SensingDistanceChecker.SYNC_DEPARTURE_SENSING_TYPE;
        // Sync departure at count 2 has rate 0, so only distance 0 is inside. The destination type
        // still accepts 10, and a null type uses the 54 px default.
        assertTrue(SensingDistanceChecker.isWithinRange(0, 2, ctx, sync));
        assertFalse(SensingDistanceChecker.isWithinRange(1, 2, ctx, sync));
        assertTrue(SensingDistanceChecker.isWithinRange(10, 2, ctx, SensingDistanceChecker.DESTINATION_SENSING_TYPE));
        assertTrue(SensingDistanceChecker.isWithinRange(54, 0, ctx, null));
        assertFalse(SensingDistanceChecker.isWithinRange(55, 0, ctx, null));
        assertFalse(SensingDistanceChecker.isWithinRange(-1, 0, ctx, sync));
        assertFalse(SensingDistanceChecker.isWithinRange(0, 0, null, sync));
    }

    @Test
    public void rateTable() {
        assertEquals(85, MapConstants.getRateForType(1));
        assertEquals(95, MapConstants.getRateForType(4));
        // Type 11 has no entry in the table and gives 0.
        assertEquals(0, MapConstants.getRateForType(11));
        assertEquals(30, MapConstants.getDefaultRate());
        assertEquals(120, MapConstants.getMaxRate());
    }
}
