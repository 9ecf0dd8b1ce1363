/*
 * Static helpers for the POI map layer: matching positions and names over RpcPoi and PoiItem
 * lists, converting location models to LatLng, screen-unit math, a snap-distance check backed by
 * MapLevelConfig, and small rendering and logging utilities. Position matching compares base_info
 * lat and lng with exact double equality. The list searches build on isSamePosition and stop at
 * the first match in list order. The only shared state is the debug flag read by logDebug.
 */
package com.didi.sdk.map.common.base.maputil;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MapPadding;
import com.didi.sdk.map.common.base.model.CoordinatePoint;
import com.didi.sdk.map.common.base.model.MapLocation;
import com.didi.sdk.map.common.base.poi.item.PoiItem;
import com.didi.sdk.map.vendor.MapVendorManager;
import com.didi.sdk.util.ScreenUtil;
import com.didi.sdk.util.collection.CollectionUtil;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.LocDataDef;
import com.didichuxing.bigdata.dp.locsdk.LocationManager;
import com.didichuxing.security.safecollector.SafeCollector;
import com.sdk.poibase.model.RpcPoi;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PoiUtils {
    /**
     * Gates logDebug; while it is false, logDebug writes nothing.
     */
    private static boolean DEBUG_ENABLED = false;

    /**
     * Null POIs give false, but a non-null POI with null base_info throws NullPointerException.
     * Equality is exact, so coordinates that differ only in the last decimal place do not match.
     */
    public static boolean isSamePosition(RpcPoi poi1, RpcPoi poi2) {
        if (poi1 != null && poi2 != null && poi1.base_info.lat == poi2.base_info.lat && poi1.base_info.lng == poi2.base_info.lng) {
            return true;
        }
        return false;
    }

    public static boolean containsSamePosition(List<RpcPoi> poiList, RpcPoi poi) {
        if (CollectionUtil.isEmpty(poiList) || poi == null) {
            return false;
        }
        for (RpcPoi rpcPoi : poiList) {
            if (isSamePosition(rpcPoi, poi)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stricter than containsSamePosition, because the entry must also share a non-empty display
     * name. Two POIs at one spot with different names do not count.
     */
    public static boolean containsSamePoi(List<RpcPoi> poiList, RpcPoi otherPoi) {
        if (CollectionUtil.isEmpty(poiList) || otherPoi == null) {
            return false;
        }
        for (RpcPoi poi : poiList) {
            if (isSamePosition(poi, otherPoi) && isSameName(poi, otherPoi)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isSameName(RpcPoi firstPoi, RpcPoi secondPoi) {
        if (firstPoi == null || firstPoi.base_info == null || secondPoi == null || secondPoi.base_info == null) {
            return false;
        }
        // Empty names are treated as different, so nameless POIs never match each other.
        if (TextUtils.isEmpty(firstPoi.base_info.displayname) || TextUtils.isEmpty(secondPoi.base_info.displayname)) {
            return false;
        }
        return firstPoi.base_info.displayname.equals(secondPoi.base_info.displayname);
    }

    /**
     * Null entries are skipped, and an entry whose getRpcPoi returns null simply fails
     * isSamePosition.
     */
    public static boolean containsItemAtPosition(List<PoiItem> itemList, RpcPoi poi) {
        if (CollectionUtil.isEmpty(itemList) || poi == null) {
            return false;
        }
        for (PoiItem item : itemList) {
            if (item != null && isSamePosition(item.getRpcPoi(), poi)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first item at the position in list order, so when positions are duplicated,
     * later items are never returned.
     */
    public static PoiItem findItemAtPosition(List<PoiItem> itemList, RpcPoi rpcPoi) {
        if (CollectionUtil.isEmpty(itemList) || rpcPoi == null) {
            return null;
        }
        for (PoiItem item : itemList) {
            if (item != null && isSamePosition(item.getRpcPoi(), rpcPoi)) {
                return item;
            }
        }
        return null;
    }

    public static LatLng toLatLng(MapLocation point) {
        if (point == null) {
            return null;
        }
        // Altitude is carried over along with latitude and longitude.
        return new LatLng(point.latitude, point.longitude, point.altitude);
    }

    // Maps the host app's package name to an app code.
    public static String getAppCode(Context context) {
        // context must be non-null, since getApplicationContext is called on it directly.
        String packageName = SafeCollector.getPackageName(context.getApplicationContext());
        // Starts at a value that neither branch below assigns, which means no package matched.
        char matchedPackage = 65535;
        // The hash comparison narrows the candidates and equals confirms the match, so a hash
        // collision cannot select the wrong code. One known package yields "3", the other yields
        // "2", and any other package name falls through to "1".
        int hashCode = packageName.hashCode();
        if (hashCode != -702898867) {
            if (hashCode == 1059424173 && packageName.equals("com.didi.es.psngr")) {
                matchedPackage = 0;
            }
        } else if (packageName.equals("com.sdu.didi.gsui")) {
            matchedPackage = 1;
        }
        if (matchedPackage == 0) {
            return "3";
        }
        if (matchedPackage != 1) {
            return "1";
        }
        return "2";
    }

    public static boolean isCurrentMapVendor(String mapVersion) {
        // A null mapVersion gives false, but a null current vendor would throw here.
        if (MapVendorManager.getInstance().getCurrentVendor().equals(mapVersion)) {
            return true;
        }
        return false;
    }

    /**
     * Compares distance as a fraction of screen width against the drag adsorb rate. For example, a
     * distance of 54 on a width of 1080 gives 0.05, which passes the 0.05 default. A null context
     * or a negative distance returns false.
     */
    public static boolean isWithinAdsorbDistance(double distance, int mapLevel, Context context) {
        if (context == null) {
            return false;
        }
        if (distance < 0.0d) {
            return false;
        }
        if (distance / ScreenUtil.getScreenWidth(context) <= getAdsorbRate(mapLevel)) {
            return true;
        }
        return false;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * The argument reaches MapLevelConfig.getDragAdsorbRate as its drag-count parameter, where 0,
     * 1 and more than 1 select different ranges.
     */
    public static float getAdsorbRate(int mapLevel) {
        return MapLevelConfig.getDragAdsorbRate(mapLevel);
    }

    public static void logDebug(String tag, String msg) {
        if (DEBUG_ENABLED) {
            Log.d(tag, "---zrz2019---" + msg);
        }
    }

    /**
     * Exceptions from put are swallowed, so a failure returns only the fields added before it.
     */
    private static String wifiInfoToJson(LocDataDef.LocWifiInfo wifiInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bssid", wifiInfo.mac);
            jsonObject.put("ssid", wifiInfo.ssid);
            jsonObject.put("level", wifiInfo.level);
            jsonObject.put("time_diff", wifiInfo.time_diff);
        } catch (JSONException e) {
        }
        return jsonObject.toString();
    }

    /**
     * Forces WRAP_CONTENT params, measures with unconstrained specs and lays the view out at the
     * origin, so a view that was never attached still gets a size to draw. The drawing cache stays
     * enabled afterwards, and the result is the view's own cache bitmap, not a separate copy.
     */
    public static Bitmap captureView(View view) {
        if (view == null) {
            return null;
        }
        view.setDrawingCacheEnabled(true);
        // This replaces any existing layout params, which still apply if the view is later
        // attached to a parent.
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // UNSPECIFIED lets the view take its natural content size.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    public static String vendorToPrefix(MapVendor vendor) {
        // A null vendor throws NullPointerException at the switch, and vendors not listed get an
        // empty prefix.
        switch (vendor) {
            case AMAP:
                return "amap";
            case DIDI:
                return "dmap";
            case TENCENT:
                return "tmap";
            case GOOGLE:
                return "gmap";
            default:
                return "";
        }
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 25 dp at density
        // 2.75 is 68.75, plus 0.5 is 69.25, which gives 69.
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static MapPadding getMapPadding(Context context) {
        if (context == null) {
            // Without a context there is no density to convert with, so these fixed values are
            // used directly.
            return new MapPadding(30, 100, 30, 500);
        }
        // These are 10, 25, 10 and 170 dp, which become 30, 75, 30 and 510 at density 3.
        return new MapPadding(dpToPx(context, 10.0f), dpToPx(context, 25.0f), dpToPx(context, 10.0f), dpToPx(context, 170.0f));
    }

    /**
     * Matching goes through LatLngUtil.isSameLatLng rather than the exact comparison in
     * isSamePosition. A null entry or an entry with null base_info throws.
     */
    public static RpcPoi findPoiAtLatLng(List<RpcPoi> poiList, LatLng latLng) {
        if (latLng == null || poiList == null || poiList.isEmpty()) {
            return null;
        }
        for (RpcPoi poi : poiList) {
            if (LatLngUtil.isSameLatLng(new LatLng(poi.base_info.lat, poi.base_info.lng), latLng)) {
                return poi;
            }
        }
        return null;
    }

    /**
     * Accepts only # followed by exactly 6 or 8 hex digits. Shorthand such as #FFF and values
     * without the leading # are rejected.
     */
    public static boolean isHexColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return false;
        }
        if (color.matches("^#([0-9a-fA-F]{6})$") || color.matches("^#([0-9a-fA-F]{8})$")) {
            return true;
        }
        return false;
    }

    public static LatLng getCurrentLatLng(Context context) {
        if (context == null) {
            return null;
        }
        // Returns the last known location held by the manager and requests no new fix; the result
        // is null when none is available.
        DIDILocation location = LocationManager.getInstance(context).getLastKnownLocation();
        if (location == null) {
            return null;
        }
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    /**
     * Always returns a CoordinatePoint tagged gcj02. Its LatLng is null when the map, camera
     * position or target is missing.
     */
    public static CoordinatePoint getMapCenterInfo(Map map) {
        LatLng address = null;
        if (!(map == null || map.getCameraPosition() == null || map.getCameraPosition().target == null)) {
            address = map.getCameraPosition().target;
        }
        return new CoordinatePoint(address, "gcj02");
    }

    /**
     * Null entries are skipped and each POI string ends with a newline. A null or empty list
     * returns emptyString().
     */
    public static String poisToString(List<RpcPoi> list) {
        if (CollectionUtil.isEmpty(list)) {
            return emptyString();
        }
        StringBuilder sb = new StringBuilder();
        for (RpcPoi p : list) {
            if (p != null) {
                sb.append(p.toString());
                sb.append("\n");
            }
        }
        return sb.toString();
    }

    public static String emptyString() {
        return "";
    }
}
