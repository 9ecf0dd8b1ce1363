/*
 * Map vendor helpers. They map a vendor enum to a short code and a coordinate-system name, build a
 * four-int value whose last number depends on screen height, and measure the distance between two
 * LatLng points with the platform Location API.
 */
package com.sdk.address.util;

import android.content.Context;
import android.location.Location;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.twohundredthirtytwopzymved;
import com.didi.sdk.util.SystemUtil;

public class MapVendorUtils {

    public static String getVendorCode(MapVendor vendor) {
        String vendorCode = "";

        // The vendor must be non-null, because a switch on a null enum throws. Vendors not listed
        // return "".
        switch (vendor) {
            case AMAP: {
                vendorCode = "amap";
                break;
            }

            case DIDI: {
                vendorCode = "dmap";
                break;
            }

            case TENCENT:{
                vendorCode = "tmap";
                break;
            }

            case GOOGLE:
                vendorCode = "gmap";
                break;

            default:
                break;
        }

        return vendorCode;
    }


    /**
     * 根据地图类型， 获取用到的经纬度坐标系
     *
     * @param vendor 地图类型
     * @return "gcj02"(国测局坐标系) or "wgs84"(大地测量参考系统坐标系)
     */
    public static String getCoordinateSystem(MapVendor vendor) {
        return vendor == MapVendor.GOOGLE ? "wgs84" : "gcj02";
    }

    public static twohundredthirtytwopzymved getMapPadding(Context context) {
        // The context is only null-checked and is not passed to getScreenHeight. On a 2000-pixel
        // screen the last argument is (int)(0.22 * 2000) = 440, and without a context it is 200.
        return context == null ?
                new twohundredthirtytwopzymved(0,0,0, 200) :
                new twohundredthirtytwopzymved(0,0,0, (int)(0.22*SystemUtil.getScreenHeight()));
    }

    public static double calculateDistance(LatLng latLng1, LatLng latLng2) {
        float[] results = new float[1];
        // distanceBetween writes the distance in meters as a float into results[0], which is then
        // widened to double.
        Location.distanceBetween(latLng1.latitude, latLng1.longitude, latLng2.latitude, latLng2.longitude, results);
        return results[0];
    }
}
