/*
 * Process-wide singleton holding safe-ride tuning values. Each field starts at a built-in default,
 * and syncConfig overwrites the fields from the SDK classes imported above, keyed by the string
 * constants. RideSpeedChecker reads locAccuracy and the speed bounds on each call, so a sync
 * affects only later checks.
 */
package com.didichuxing.tracklib.ride;

import com.didichuxing.apollo.sdk.twohundredthirtytwoqihevhx;
import com.didichuxing.apollo.sdk.twohundredthirtytwosyvsc_2;
import com.didichuxing.apollo.sdk.twohundredthirtytwovdmufz;
import com.didichuxing.tracklib.component.logging.ComponentLogger;

public class SafeRideConfig {

    private SafeRideConfig() {
    }

    private final static String configName = "SafeRideConfig";

    private final static String safeRideToggleKey = "tracks_safe_ride_toggle";

    private final static String analysisDurationKey = "analysis_duration_in_second";

    private final static String uploadCacheDurationKey = "upload_cache_duration_in_second";

    private final static String locAccuracyKey = "loc_accuracy";

    private final static String speedMinKey = "speed_min_kmh";

    private final static String speedMaxKey = "speed_max_kmh";

    private final static String speedOverKey = "speed_over_kmh";

    private static final SafeRideConfig instance = new SafeRideConfig();

    /**
     * The instance is built eagerly when the class loads. The synchronized keyword only guards
     * this return, not the fields that syncConfig writes.
     */
    public static synchronized SafeRideConfig getInstance() {
        return instance;
    }

    private long analysisDurationSeconds = 10;

    /**
     * 本地缓存时间
     */
    private long uploadCacheDurationSeconds = 300;

    /**
     * 位置精度
     */
    private int locAccuracy = 25;

    /**
     * 最低速度，小于此速度不计入行程
     */
    private int speedMinKmh = 10;

    /**
     * 最大速度，大于此速度不计入行程
     */
    private int speedMaxKmh = 45;

    private int speedOverKmh = 30;

    /**
     * If the toggle lookup returns null or its twohundredthirtytwokwlszrd() check is false,
     * nothing is written, and the fields keep their previous values rather than being reset. Each
     * key read passes the same number the field starts with as its second argument.
     */
    public void syncConfig() {
        ComponentLogger.log(configName, "syncConfig", "Sync config...");
        twohundredthirtytwoqihevhx toggle = twohundredthirtytwosyvsc_2.twohundredthirtytwosyvsc(safeRideToggleKey);
        if (toggle != null && toggle.twohundredthirtytwokwlszrd()) {
            twohundredthirtytwovdmufz safeRideConfig = toggle.twohundredthirtytwovftdgga();
            if (safeRideConfig != null) {
                ComponentLogger.log(configName, "syncConfig", "Load " + safeRideConfig.twohundredthirtytwoibbtqcw());
                // Key values are assigned to the fields in order with no lock. A getter called
                // during a sync can see some values already updated and others not yet updated.
                analysisDurationSeconds = safeRideConfig.twohundredthirtytwosyvsc(analysisDurationKey, 10);
                uploadCacheDurationSeconds = safeRideConfig.twohundredthirtytwosyvsc(uploadCacheDurationKey, 300);
                locAccuracy = safeRideConfig.twohundredthirtytwosyvsc(locAccuracyKey, 25);
                speedMinKmh = safeRideConfig.twohundredthirtytwosyvsc(speedMinKey, 10);
                speedMaxKmh = safeRideConfig.twohundredthirtytwosyvsc(speedMaxKey, 45);
                speedOverKmh = safeRideConfig.twohundredthirtytwosyvsc(speedOverKey, 30);
            } else {
                ComponentLogger.log(configName, "syncConfig", "Config not exists.");
            }
        }
    }

    /**
     * Queries the toggle afresh on each call without reading the stored fields. It can therefore
     * return true before syncConfig has loaded any values.
     */
    public boolean isSafeRideEnabled() {
        twohundredthirtytwoqihevhx toggle = twohundredthirtytwosyvsc_2.twohundredthirtytwosyvsc(safeRideToggleKey);
        return toggle != null && toggle.twohundredthirtytwokwlszrd();
    }

    public long getAnalysisDurationSeconds() {
        return analysisDurationSeconds;
    }

    public long getUploadCacheDurationSeconds() {
        return uploadCacheDurationSeconds;
    }

    public int getLocAccuracy() {
        return locAccuracy;
    }

    public int getSpeedMinKmh() {
        return speedMinKmh;
    }

    public int getSpeedMaxKmh() {
        return speedMaxKmh;
    }

    public int getSpeedOverKmh() {
        return speedOverKmh;
    }
}
