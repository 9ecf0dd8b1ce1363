/*
 * Decides whether a distance is close enough to snap, measured as a fraction of screen width, and
 * picks the threshold by sensing type. The sync-departure type uses MapLevelConfig's departure
 * rate. Every other type, including null or unknown strings, uses the drag adsorb rate through
 * PoiUtils.
 */
package com.didi.sdk.map.common.base.maputil;

import android.content.Context;

import com.didi.sdk.util.ScreenUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SensingDistanceChecker {

    /**
     * Source-only marker naming the two type strings; it is not enforced at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SensingTypeDef {
    }

    public static final String SYNC_DEPARTURE_SENSING_TYPE = "sync_departure_sensing_type";
    public static final String DESTINATION_SENSING_TYPE = "destination_sensing_type";

    /**
     * A null context or a negative distance returns false before the type is checked. For example,
     * a distance of 10 on a width of 1000 gives 0.01, which passes a 0.01 rate but fails a 0.00
     * rate.
     */
    public static boolean isWithinRange(double distance, int mapLevel, Context context, @SensingTypeDef String type) {
        if (context == null) {
            return false;
        }
        if (distance < 0.0d) {
            return false;
        }
        if (SYNC_DEPARTURE_SENSING_TYPE.equals(type)) {
            if (distance / ScreenUtil.getScreenWidth(context) <= MapLevelConfig.getSyncDepartureAdsorbRate(mapLevel)) {
                return true;
            }
            return false;
        } else if (DESTINATION_SENSING_TYPE.equals(type)) {
            if (distance / ScreenUtil.getScreenWidth(context) <= PoiUtils.getAdsorbRate(mapLevel)) {
                return true;
            }
            return false;
        } else if (distance / ScreenUtil.getScreenWidth(context) <= PoiUtils.getAdsorbRate(mapLevel)) {
            return true;
        } else {
            return false;
        }
    }
}
