/*
 * Exercises the POI helpers: position and name comparisons, lookups in lists of items and POIs,
 * string dumping, coordinate conversion, density math, map-vendor prefixes, hex-color checks and
 * view capture. A small factory builds an RpcPoi from a latitude, a longitude and a display name.
 * The xxhdpi qualifier sets density 3, which the dp and padding checks rely on.
 */
package com.didi.sdk.map.common.base.maputil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.CameraPosition;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MapPadding;
import com.didi.sdk.map.common.base.model.CoordinatePoint;
import com.didi.sdk.map.common.base.model.MapLocation;
import com.didi.sdk.map.common.base.poi.item.PoiItem;
import com.didi.sdk.map.vendor.MapVendorManager;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.LocationManager;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PoiUtilsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private static RpcPoi poi(double lat, double lng, String name) {
        RpcPoiBaseInfo info = new RpcPoiBaseInfo();
        info.lat = lat;
        info.lng = lng;
        info.displayname = name;
        return new RpcPoi(info);
    }

    @Test
    public void comparesPoisByPositionAndName() {
        RpcPoi a = poi(39.9, 116.3, "天安门");
        RpcPoi unnamed = poi(39.9, 116.3, "");
        List<RpcPoi> list = Arrays.asList(poi(30, 120, "西湖"), a, poi(39.9, 116.3, "天安门"));

        // Position comparison ignores the name, and a null POI never matches.
        assertTrue(PoiUtils.isSamePosition(a, unnamed));
        assertFalse(PoiUtils.isSamePosition(a, null));
        // containsSamePosition matches on position alone. An empty list never matches.
        assertTrue(PoiUtils.containsSamePosition(list, unnamed));
        assertFalse(PoiUtils.containsSamePosition(list, poi(1, 2, "x")));
        assertFalse(PoiUtils.containsSamePosition(Collections.<RpcPoi>emptyList(), a));
        // containsSamePoi needs both position and name to match, so an empty or different name
        // fails, and a null list gives false.
        assertTrue(PoiUtils.containsSamePoi(list, poi(39.9, 116.3, "天安门")));
        assertFalse(PoiUtils.containsSamePoi(list, unnamed));
        assertFalse(PoiUtils.containsSamePoi(list, poi(39.9, 116.3, "故宫")));
        assertFalse(PoiUtils.containsSamePoi(null, a));
    }

    @Test
    public void findsItemsAndPoisAtAPosition() {
        PoiItem first = new PoiItem(poi(39.9, 116.3, "a"));
        PoiItem second = new PoiItem(poi(39.9, 116.3, "b"));
        // The list holds a null and an item without a POI. Lookups skip both and return the first
        // match, never the second.
        List<PoiItem> items = Arrays.asList(null, new PoiItem(null), first, second);
        assertTrue(PoiUtils.containsItemAtPosition(items, poi(39.9, 116.3, null)));
        assertFalse(PoiUtils.containsItemAtPosition(items, poi(0, 0, null)));
        assertSame(first, PoiUtils.findItemAtPosition(items, poi(39.9, 116.3, null)));
        assertNull(PoiUtils.findItemAtPosition(items, poi(0, 0, null)));
        assertNull(PoiUtils.findItemAtPosition(null, poi(0, 0, null)));

        List<RpcPoi> pois = Arrays.asList(poi(30, 120, "x"), poi(39.9, 116.3, "y"), poi(39.9, 116.3, "z"));
        // Altitude 50 is ignored, and the first POI at that position is returned, "y" and not "z".
        assertSame(pois.get(1), PoiUtils.findPoiAtLatLng(pois, new LatLng(39.9, 116.3, 50)));
        assertNull(PoiUtils.findPoiAtLatLng(pois, new LatLng(39.9, 116.4)));
        assertNull(PoiUtils.findPoiAtLatLng(pois, null));
    }

    @Test
    public void poisToStringSkipsNulls() {
        RpcPoi a = poi(1, 2, "a");
        RpcPoi b = poi(3, 4, "b");
        // Null entries are skipped and every POI is followed by a newline. A null list gives an
        // empty string.
        assertEquals(a + "\n" + b + "\n", PoiUtils.poisToString(Arrays.asList(a, null, b)));
        assertEquals("", PoiUtils.poisToString(null));
    }

    @Test
    public void coordinateHelpers() {
        MapLocation loc = new MapLocation();
        loc.latitude = 1;
        loc.longitude = 2;
        loc.altitude = 3;
        LatLng ll = PoiUtils.toLatLng(loc);
        assertEquals(1, ll.latitude, 0);
        assertEquals(2, ll.longitude, 0);
        assertEquals(3, ll.altitude, 0);
        assertNull(PoiUtils.toLatLng(null));

        assertNull(PoiUtils.getCurrentLatLng(null));
        // A location fed to the LocationManager instance becomes what getCurrentLatLng returns.
        LocationManager.getInstance(ctx).onLocationChanged(new DIDILocation(31.2, 121.5));
        LatLng current = PoiUtils.getCurrentLatLng(ctx);
        assertEquals(31.2, current.latitude, 0);
        assertEquals(121.5, current.longitude, 0);

        Map map = new Map();
        // A map with no camera, or a null map, gives a null LatLng, while the coordinate type
        // still reads gcj02.
        CoordinatePoint empty = PoiUtils.getMapCenterInfo(map);
        assertNull(empty.getLatLng());
        assertEquals("gcj02", empty.getCoordinateType());
        assertNull(PoiUtils.getMapCenterInfo(null).getLatLng());
        LatLng target = new LatLng(22.5, 114.1);
        map.moveCamera(new CameraPosition(target));
        // assertSame shows the camera's own target object is returned.
        assertSame(target, PoiUtils.getMapCenterInfo(map).getLatLng());
    }

    @Test
    public void screenAndVendorHelpers() {
        assertEquals(3f, PoiUtils.getDensity(ctx), 0f);
        // 10 dp at density 3 gives 30 px.
        assertEquals(30, PoiUtils.dpToPx(ctx, 10));
        MapPadding padding = PoiUtils.getMapPadding(ctx);
        assertEquals(Arrays.asList(30, 75, 30, 510),
                Arrays.asList(padding.left, padding.top, padding.right, padding.bottom));
        MapPadding raw = PoiUtils.getMapPadding(null);
        // Without a context, top and bottom differ from the values above, while both sides are 30
        // either way.
        assertEquals(Arrays.asList(30, 100, 30, 500), Arrays.asList(raw.left, raw.top, raw.right, raw.bottom));

        assertEquals("amap", PoiUtils.vendorToPrefix(MapVendor.AMAP));
        assertEquals("dmap", PoiUtils.vendorToPrefix(MapVendor.DIDI));
        assertEquals("tmap", PoiUtils.vendorToPrefix(MapVendor.TENCENT));
        assertEquals("gmap", PoiUtils.vendorToPrefix(MapVendor.GOOGLE));
        MapVendorManager.getInstance().setCurrentVendor("dmap");
        // The check compares against the prefix set on MapVendorManager.
        assertTrue(PoiUtils.isCurrentMapVendor("dmap"));
        assertFalse(PoiUtils.isCurrentMapVendor("amap"));

        assertEquals("1", PoiUtils.getAppCode(ctx));
    }

    @Test
    public void hexColorsAndCapture() {
        // A '#' followed by 6 or 8 hex digits passes. The 3-digit short form and null do not.
        assertTrue(PoiUtils.isHexColor("#aabbcc"));
        assertTrue(PoiUtils.isHexColor("#80AABBCC"));
        assertFalse(PoiUtils.isHexColor("#abc"));
        assertFalse(PoiUtils.isHexColor(null));

        assertNull(PoiUtils.captureView(null));
        TextView view = new TextView(ctx);
        view.setText("天安门");
        Bitmap bitmap = PoiUtils.captureView(view);
        assertNotNull(bitmap);
        // The view is measured while it is captured, so the bitmap width equals the measured width
        // and is above zero.
        assertEquals(view.getMeasuredWidth(), bitmap.getWidth());
        assertTrue(bitmap.getWidth() > 0);
    }
}
