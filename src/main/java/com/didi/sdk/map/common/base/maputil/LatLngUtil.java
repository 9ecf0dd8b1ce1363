/*
 * Compares positions by exact double equality. If either position is null the result is false, so
 * two nulls are not the same.
 */
package com.didi.sdk.map.common.base.maputil;

import com.didi.common.map.model.LatLng;

public class LatLngUtil {

    /** Both non-null with equal latitude and longitude; altitude is ignored. */
    public static boolean isSameLatLng(LatLng a, LatLng b) {
        return a != null && b != null && a.latitude == b.latitude && a.longitude == b.longitude;
    }
}
