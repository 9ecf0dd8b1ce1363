/*
 * Exercises the address utilities against a real application context: turning rec-sug home and
 * company entries into common addresses and back, traffic-report result codes, map vendor codes
 * and coordinate systems, city and point-pair helpers, and the click throttle. Only the
 * click-throttle checks share state, the shadowed system clock, so the order of its advances
 * matters.
 */
package com.sdk.address.util;

import static org.junit.Assert.*;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.sdk.address.fastframe.ResourceContext;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.PoiSelectPointPair;
import com.sdk.poibase.WayPointDataPair;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.net.ConnectException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AddressUtilsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Fills every field the converters copy so each can be checked after a round trip; searchId is
     * "old" so a test can tell whether it gets overwritten.
     */
    private static RpcPoi poi(String name) {
        RpcPoiBaseInfo info = new RpcPoiBaseInfo();
        info.displayname = name;
        info.addressAll = name + " full";
        info.lat = 39.9;
        info.city_id = 1;
        info.specialPoiTag = "tag";
        RpcPoi p = new RpcPoi(info);
        p.searchId = "old";
        return p;
    }

    @Test
    public void rpcPoiConverterBuildsCommonAddresses() {
        RpcRecSug sug = new RpcRecSug();
        sug.home_poi = poi("H");
        sug.search_id = "s1";
        // Only home_poi is set, so one common address is expected; both the Context and the
        // ResourceContext overloads are exercised.
        RpcCommon one = RpcPoiConverter.buildCommonAddresses(ctx, sug);
        assertEquals(1, one.commonAddresses.size());
        sug.company_poi = poi("C");
        RpcCommon two = RpcPoiConverter.buildCommonAddresses(new ResourceContext(ctx), sug);
        assertEquals(0, two.errno);
        RpcCommonPoi home = two.commonAddresses.get(0);
        // Home comes first and company second, named from string resources rather than the POIs'
        // display names.
        assertEquals(ctx.getString(com.sdk.address.R.string.poi_one_address_home_param), home.name);
        assertEquals(ctx.getString(com.sdk.address.R.string.poi_one_address_company_param), two.commonAddresses.get(1).name);
        // searchId comes from the suggestion's search_id, not the POI's "old", and addressDetail
        // from addressAll.
        assertEquals("s1", home.searchId);
        assertEquals("H full", home.addressDetail);
        RpcPoi back = RpcPoiConverter.toCommonPoi(home);
        assertEquals("H", back.base_info.displayname);
        assertEquals("tag", back.base_info.specialPoiTag);
        assertEquals(39.9, back.base_info.lat, 0);
        // A bare RpcPoi converts to null.
        assertNull(RpcPoiConverter.toRpcPoi(new RpcPoi()));
    }

    @Test
    public void trafficReportChecks() {
        // The codes depend on how much is filled: null gives 2, an empty param 5, only a current
        // address 8, current and target 1.
        assertEquals(2, TrafficReportUtils.createAddressResult(null).getCode());
        AddressParam<Object, Object> p = new AddressParam<>();
        assertEquals(5, TrafficReportUtils.createAddressResult(p).getCode());
        p.currentAddress = poi("a").base_info;
        assertEquals(8, TrafficReportUtils.createAddressResult(p).getCode());
        p.targetAddress = poi("b").base_info;
        assertEquals(1, TrafficReportUtils.createAddressResult(p).getCode());
        assertTrue(TrafficReportUtils.shouldShowTrafficReport(p));
        // Product 310 turns the report off for a complete AddressParam; for PoiSelectParam the
        // global-request flag does.
        p.productid = 310;
        assertFalse(TrafficReportUtils.shouldShowTrafficReport(p));
        PoiSelectParam<Object, Object> s = new PoiSelectParam<>();
        assertTrue(TrafficReportUtils.shouldShowTrafficReport(s));
        s.isGlobalRequest = true;
        assertFalse(TrafficReportUtils.shouldShowTrafficReport(s));
    }

    @Test
    public void mapVendorUtils() {
        assertEquals("amap", MapVendorUtils.getVendorCode(MapVendor.AMAP));
        assertEquals("dmap", MapVendorUtils.getVendorCode(MapVendor.DIDI));
        assertEquals("tmap", MapVendorUtils.getVendorCode(MapVendor.TENCENT));
        assertEquals("gmap", MapVendorUtils.getVendorCode(MapVendor.GOOGLE));
        assertEquals("wgs84", MapVendorUtils.getCoordinateSystem(MapVendor.GOOGLE));
        assertEquals("gcj02", MapVendorUtils.getCoordinateSystem(MapVendor.AMAP));
        assertNotNull(MapVendorUtils.getMapPadding(null));
        // Points 0.1 degree of latitude apart on one meridian are about 11.1 km apart, hence 11100
        // metres within 100.
        double d = MapVendorUtils.calculateDistance(new LatLng(39.9, 116.4), new LatLng(40.0, 116.4));
        assertEquals(11100, d, 100);
    }

    @Test
    public void commonUtils() {
        RpcCity city = new RpcCity();
        city.cityId = 1;
        city.name = "北京市";
        city.lat = 39.9f;
        RpcPoiBaseInfo info = CommonUtils.cityToPoiBaseInfo(city, ctx);
        // The trailing 市 is dropped, while "上市" comes back unchanged.
        assertEquals("北京", info.city_name);
        assertEquals(1, info.city_id);
        assertEquals("上市", CommonUtils.trimCityName(ctx, "上市"));
        RpcCity back = CommonUtils.poiBaseInfoToCity(info);
        assertEquals(1, back.cityId);
        assertEquals(39.9f, back.lat, 0.0001);
        // The round-tripped city keeps the id yet is not counted as the same city; two nulls are.
        assertFalse(CommonUtils.isSameCity(city, back));
        assertTrue(CommonUtils.isSameCity(null, null));

        PoiSelectPointPair start = new PoiSelectPointPair(poi("s"));
        start.addressType = 1;
        PoiSelectPointPair end = new PoiSelectPointPair(null);
        end.addressType = 2;
        // The list holds a null, which the pair helpers skip; the destination pair counts only
        // once it carries an rpcPoi.
        ArrayList<PoiSelectPointPair> pairs = new ArrayList<>(Arrays.asList(null, end, start));
        assertFalse(CommonUtils.hasDestinationPair(pairs));
        assertSame(start, CommonUtils.findDeparturePair(pairs));
        end.rpcPoi = poi("e");
        assertTrue(CommonUtils.hasDestinationPair(pairs));

        PoiSelectParam<Object, Object> s = new PoiSelectParam<>();
        s.confirmEntrancePage = "given";
        assertEquals("given", CommonUtils.getConfirmEntrancePage(s));
        // Departure confirm page type 4 wins over an explicit confirmEntrancePage.
        s.entranceDepartureConfirmPageType = 4;
        assertEquals("airportpage", CommonUtils.getConfirmEntrancePage(s));

        WayPointDataPair w = new WayPointDataPair();
        // Each non-null waypoint is wrapped in eight dashes per side and nulls add nothing; a null
        // list yields an empty string.
        assertEquals("--------" + w + "--------", CommonUtils.waypointsToString(new ArrayList<>(Arrays.asList(w, null))));
        assertEquals("", CommonUtils.waypointsToString(null));
        assertTrue(NetErrorUtil.isNetError(new ConnectException()));
        assertFalse(NetErrorUtil.isNetError(new IOException()));
        // First call after a 2 s advance is not fast; 1000 ms later it is, 1 ms after that it is
        // not, so the window includes 1000 ms and a fast click does not move the reference time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        assertFalse(CommonUtils.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        assertTrue(CommonUtils.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertFalse(CommonUtils.isFastClick());
    }
}
