/*
 * Tests the POI request-parameter classes: AddressParam building the request map, hints, type
 * codes and shallow copies, PoiParamConverter moving fields between AddressParam and
 * PoiSelectParam, and the PoiTimeTracker singleton sending one map_element_show_time event. The
 * tracker test relies on state shared across tests in the singleton and in Omega's tracked events,
 * so it clears both first and resets the tracker again at the end.
 */
package com.sdk.poibase;

import static org.junit.Assert.*;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PoiParamsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Returns the given uid as both user id and user info.
     */
    static GetUserInfoCallback user(String token, String uid) {
        return new GetUserInfoCallback() {
            public String getToken() { return token; }
            public String getUserId() { return uid; }
            public String getUserInfo() { return uid; }
        };
    }

    static RpcPoiBaseInfo poi(String name, double lat, double lng) {
        RpcPoiBaseInfo info = new RpcPoiBaseInfo();
        info.displayname = name;
        info.lat = lat;
        info.lng = lng;
        return info;
    }

    @Test
    public void addressParamBuildsRequestParams() {
        Locale saved = Locale.getDefault();
        // The default locale decides lang when none is set; it is restored right after building,
        // before any assertion can fail and leave it changed.
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        AddressParam<Object, Object> p = new AddressParam<>();
        p.getUserInfoCallback = user("t", "u");
        p.productid = 260;
        p.coordinate_type = "gcj02";
        p.currentAddress = poi("here", 39.9, 116.4);
        p.targetAddress = poi("there", 40.0, 116.5);
        Map<String, Object> m = AddressParam.buildRequestParams(ctx, p);
        Locale.setDefault(saved);
        assertEquals("t", m.get("token"));
        assertEquals("u", m.get("user_id"));
        // access_key_id is left out while unset and appears once set to 7.
        assertFalse(m.containsKey("access_key_id"));
        assertEquals("zh-CN", m.get("lang"));
        assertEquals(ctx.getPackageName(), m.get("app_id"));
        assertEquals("gcj02", m.get("coordinate_type"));
        // user_loc_lat comes from the current address and select_lng from the target address.
        assertEquals(39.9, m.get("user_loc_lat"));
        assertEquals(116.5, m.get("select_lng"));
        assertEquals("map_default", m.get("caller_id"));

        // Map type GMAP switches coordinate_type to wgs84 although gcj02 was set, and an explicit
        // lang replaces the locale-derived one.
        p.mapType = "GMAP";
        p.lang = "en-US";
        p.accessKeyId = 7;
        m = AddressParam.buildRequestParams(ctx, p);
        assertEquals("wgs84", m.get("coordinate_type"));
        assertEquals("en-US", m.get("lang"));
        assertEquals(7, m.get("access_key_id"));
    }

    @Test
    public void addressParamHintsCodesKeysAndCopy() {
        AddressParam<Object, Object> p = new AddressParam<>();
        assertEquals(ctx.getString(R.string.base_one_address_from), p.getAddressHint(ctx));
        // Type 4 gives the company hint and code 5, type 3 code 4, and unknown type 9 no hint.
        p.addressType = 4;
        assertEquals(ctx.getString(R.string.base_one_address_input_company), p.getAddressHint(ctx));
        assertEquals(5, p.getAddressTypeCode());
        p.addressType = 3;
        assertEquals(4, p.getAddressTypeCode());
        p.addressType = 9;
        assertNull(p.getAddressHint(ctx));
        p.entrance = "homepage";
        p.lastPageId = "p1";
        // The key joins entrance, last page id and a number with underscores.
        assertTrue(p.generateOpenAddressKey().matches("homepage_p1_\\d+"));
        p.targetAddress = poi("x", 1, 2);
        AddressParam copy = p.copy();
        assertNotSame(p, copy);
        // copy is shallow: the target address instance is shared.
        assertSame(p.targetAddress, copy.targetAddress);
        // Without a user info callback the user id is empty, not null.
        assertEquals("", p.getUserId());
    }

    @Test
    public void converterRoundTripsAndStampsCountry() {
        AddressParam<Object, String> a = new AddressParam<>();
        a.targetAddress = poi("dest", 1, 2);
        a.addressType = 3;
        a.productid = 260;
        a.coordinate_type = "gcj02";
        a.setCities(new ArrayList<>(Arrays.asList("bj")));
        a.getUserInfoCallback = user("t", "u");
        // With address type 3 the target address becomes the start pair's POI, and the select
        // param maps back to type code 1.
        PoiSelectParam s = PoiParamConverter.toPoiSelectParam(a);
        assertSame(a.targetAddress, s.startPoiAddressPair.rpcPoi.base_info);
        assertEquals("gcj02", s.coordinateType);
        assertEquals(1, PoiParamConverter.toAddressTypeCode(s));
        AddressParam back = PoiParamConverter.toAddressParam(s);
        assertSame(a.targetAddress, back.targetAddress);
        assertEquals(260, back.productid);
        // The reverse conversion returns the very same address, cities and callback instances.
        assertSame(a.getCities(), back.getCities());
        assertSame(a.getUserInfoCallback, back.getUserInfoCallback);
        assertNull(PoiParamConverter.toAddressParam(new PoiSelectParam<>()).targetAddress);

        ArrayList<RpcPoi> l1 = new ArrayList<>(Arrays.asList(new RpcPoi(poi("a", 1, 1)), new RpcPoi()));
        ArrayList<RpcPoi> l2 = new ArrayList<>(Arrays.asList(new RpcPoi(poi("b", 2, 2))));
        // Any number of lists may be passed, including null and an RpcPoi made by the no-arg
        // constructor; POIs with info get the id and code.
        PoiParamConverter.setCountryInfo(86, "CN", l1, null, l2);
        assertEquals(86, l1.get(0).base_info.countryId);
        assertEquals("CN", l2.get(0).base_info.countryCode);
    }

    @Test
    public void timeTrackerSendsOneEventUntilReset() {
        Omega.clearTrackedEvents();
        PoiTimeTracker t = PoiTimeTracker.getInstance();
        // Clears times another test may have left in the singleton.
        t.reset();
        t.recordTime(PoiTimeTracker.SPLASH_START_TIME);
        t.recordAppLaunch(PoiTimeTracker.COLD);
        // The first launch type recorded is kept, so hot after cold is ignored.
        t.recordAppLaunch(PoiTimeTracker.HOT);
        t.recordMapVendor(2);
        t.recordAnnotationUpdate(116.4, 39.9, 123L);
        // Only the first annotation update sends the event; the second is dropped.
        t.recordAnnotationUpdate(1, 1, 456L);
        List<Event> sent = shown();
        assertEquals(1, sent.size());
        Event e = sent.get(0);
        Map<String, Object> attrs = e.getAllAttrs();
        assertEquals("cold", attrs.get(PoiTimeTracker.APP_LAUNCH_TYPE));
        assertEquals(2, attrs.get(PoiTimeTracker.MAP_VENDOR));
        assertEquals(123L, attrs.get(PoiTimeTracker.ANNOTATION_UPDATE_TIME));
        // A time never recorded is reported as -1.
        assertEquals(-1, attrs.get(PoiTimeTracker.MAP_SHOW_TIME));
        assertTrue(attrs.get(PoiTimeTracker.SPLASH_START_TIME) instanceof Long);
        t.reset();
        // After reset the next annotation update sends a second event with its own time.
        t.recordAnnotationUpdate(1, 1, 789L);
        assertEquals(2, shown().size());
        assertEquals(789L, shown().get(1).getAllAttrs().get(PoiTimeTracker.ANNOTATION_UPDATE_TIME));
        t.reset();
    }

    /**
     * Keeps only this tracker's events among all that Omega recorded.
     */
    private static List<Event> shown() {
        List<Event> out = new ArrayList<>();
        for (Event e : Omega.getTrackedEvents()) {
            if ("map_element_show_time".equals(e.getEventId())) {
                out.add(e);
            }
        }
        return out;
    }
}
