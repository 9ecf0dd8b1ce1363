/*
 * Supplies map zoom levels and drag adsorption rates. Each value is read from a remote feature
 * toggle's experiment parameters when that toggle is allowed, and otherwise comes from a built-in
 * default. Every call queries ToggleCenter again and nothing is cached here, so results can change
 * between calls as toggle state changes. The drag rates are chosen by a drag count and are
 * compared against distance divided by screen width by the checks in PoiUtils and
 * SensingDistanceChecker.
 */
package com.didi.sdk.map.common.base.maputil;

import android.text.TextUtils;

import com.didichuxing.apollo.sdk.Toggle;
import com.didichuxing.apollo.sdk.ToggleCenter;

public class MapLevelConfig {
    public static final String MIN_LEVEL_KEY = "min_maplevel";
    public static final float MIN_LEVEL = 14.0f;
    public static final String NORMAL_LEVEL_KEY = "normal_maplevel";
    private static final float DEFAULT_NORMAL_LEVEL = 17.0f;
    public static final String SHOW_POI_LEVEL_KEY = "show_poi_maplevel";
    public static final float SHOW_POI_LEVEL = 15f;
    private static final float DEFAULT_ADSORB_RATE = 0.05f;
    public static final String TAG = MapLevelConfig.class.getSimpleName();

    /**
     * An empty or null key yields 17. Otherwise the fallback is 17 only for the normal-level key
     * (compared case-insensitively) and 14 for any other key, including the POI key. For example,
     * key "show_poi_maplevel" with the toggle off returns 14, not SHOW_POI_LEVEL.
     */
    public static float getLevelForKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return DEFAULT_NORMAL_LEVEL;
        }
        float defaultLevel = "normal_maplevel".equalsIgnoreCase(key) ? DEFAULT_NORMAL_LEVEL : 14f;
        Toggle toggle = ToggleCenter.getToggle("map_dropoff_confirm_bestview_maplevel_Android");
        if (toggle.allow()) {
            // defaultLevel is passed as the fallback for the parameter lookup, so the experiment
            // overrides the level only for keys it defines.
            return toggle.getExperiment().getParam(key, Float.valueOf(defaultLevel)).floatValue();
        }
        return defaultLevel;
    }

    public static float getOverlayLevel() {
        Toggle toggle = ToggleCenter.getToggle("map_dropoff_confirm_overlay_maplevel_Android");
        if (toggle.allow()) {
            return toggle.getExperiment().getParam(SHOW_POI_LEVEL_KEY, Float.valueOf(SHOW_POI_LEVEL)).floatValue();
        }
        return SHOW_POI_LEVEL;
    }

    public static boolean isRoamFoldEnabled() {
        return ToggleCenter.getToggle("roam_mapPickUpTitle_foldStrategy").allow();
    }

    /**
     * The count selects the parameter: 0 reads max_range (fallback 0.05), 1 reads middle_range
     * (0.01), and more than 1 reads min_range (0.01). A negative count or a disallowed toggle
     * keeps 0.05. Float.parseFloat throws NumberFormatException if the parameter is not numeric.
     */
    public static float getDragAdsorbRate(int mapDragTimes) {
        Toggle toggle = ToggleCenter.getToggle("map_dropoff_confirm_dragmap");
        float nearestRate = DEFAULT_ADSORB_RATE;
        if (toggle.allow()) {
            if (mapDragTimes == 0) {
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("max_range", "0.05"));
            } else if (mapDragTimes == 1) {
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("middle_range", "0.01"));
            } else if (mapDragTimes > 1) {
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("min_range", "0.01"));
            }
        }
        PoiUtils.logDebug(TAG, "getAdosorbRate-toggle.allow()=" + toggle.allow() + "--nearestRate=" + nearestRate + "--mapdragTimes=" + mapDragTimes);
        return nearestRate;
    }

    /**
     * Uses the same selection as getDragAdsorbRate but reads a separate toggle, and its min_range
     * fallback is 0.00. After two or more drags with the toggle on and no parameter, a ratio check
     * against it passes only at distance 0.
     */
    public static float getSyncDepartureAdsorbRate(int mapDragTimes) {
        Toggle toggle = ToggleCenter.getToggle("map_alter_pickup_point_510");
        float nearestRate = DEFAULT_ADSORB_RATE;
        if (toggle.allow()) {
            if (mapDragTimes == 0) {
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("max_range", "0.05"));
            } else if (mapDragTimes == 1) {
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("middle_range", "0.01"));
            } else if (mapDragTimes > 1) {
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("min_range", "0.00"));
            }
        }
        PoiUtils.logDebug(TAG, "getSyncDepartureAdosorbRate-toggle.allow()=" + toggle.allow() + "--nearestRate=" + nearestRate + "--mapdragTimes=" + mapDragTimes);
        return nearestRate;
    }
}
