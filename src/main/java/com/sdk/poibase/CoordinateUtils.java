/*
 * Chooses the coordinate system of a request from the map type its AddressParam names.
 */
package com.sdk.poibase;

public class CoordinateUtils {

    /**
     * Only Google maps ("gmap") use wgs84; mapType wins over sdkMapType.
     */
    public static boolean shouldUseWgs84(AddressParam param) {
        // Example: mapType null with sdkMapType "GMAP" gives true, because the comparison ignores
        // case; an empty mapType is not null, so it still wins and gives false.
        String type = param.mapType != null ? param.mapType : param.sdkMapType;
        return "gmap".equalsIgnoreCase(type);
    }
}
