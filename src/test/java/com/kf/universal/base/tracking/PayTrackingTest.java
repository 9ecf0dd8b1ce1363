/*
 * Checks the payment tracking helpers against the events OmegaSDK records. PayTracker adds order
 * fields from PayParamsHolder, SignTracker adds passenger and city from the CommonParams provider,
 * and bind errors are sent to one of two events by error code. setUp clears the recorded events so
 * that last() sees only this test's events. tearDown unsets both shared sources so they don't leak
 * into other tests.
 */
package com.kf.universal.base.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didi.payment.base.params.CommonParams;
import com.didi.payment.sign.track.SignTracker;
import com.didi.payment.sign.track.TrackConstants;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.open.param.UniversalPayParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PayTrackingTest {

    @Before
    public void setUp() {
        OmegaSDK.clearTrackedEvents();
    }

    @After
    public void tearDown() {
        PayParamsHolder.INSTANCE.setPayParams(null);
        CommonParams.setProvider(null);
    }

    /**
     * Returns the newest recorded event, and throws if nothing was tracked.
     */
    private static OmegaSDK.TrackedEvent last() {
        List<OmegaSDK.TrackedEvent> events = OmegaSDK.getTrackedEvents();
        return events.get(events.size() - 1);
    }

    @Test
    public void payTrackerAddsOrderFieldsOnlyWhenPayParamsAreSet() {
        PayTracker.track("kf_pay_default_channel");
        assertEquals("kf_pay_default_channel", last().eventId);
        // With no pay params and no caller attrs, the event is sent with null attrs rather than an
        // empty map.
        assertNull(last().attrs);

        UniversalPayParams params = new UniversalPayParams();
        params.bid = 260;
        params.oid = "o1";
        params.orderStatus = 3;
        params.carLevel = "600";
        params.source = 7;
        // The holder is read when track is called, so the order fields below come from this
        // object.
        PayParamsHolder.INSTANCE.setPayParams(params);
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("k", "v");
        PayTracker.track("e", attrs);
        Map<String, Object> sent = last().attrs;
        assertEquals("v", sent.get("k"));
        // Each UniversalPayParams field lands under its TrackingConstants key, beside the caller's
        // own k.
        assertEquals(260, sent.get(TrackingConstants.ParamKeys.businessId));
        assertEquals("o1", sent.get(TrackingConstants.ParamKeys.orderId));
        assertEquals(3, sent.get(TrackingConstants.ParamKeys.orderStatus));
        assertEquals("600", sent.get(TrackingConstants.ParamKeys.carLevel));
        assertEquals(7, sent.get(TrackingConstants.ParamKeys.source));

        // The params object is changed after it was set, and the next event sees the change, so
        // the holder keeps this same object. isPrepay set to true replaces source 7 with 1.
        params.isPrepay = true;
        PayTracker.track("e");
        assertEquals(1, last().attrs.get(TrackingConstants.ParamKeys.source));
    }

    @Test
    public void signTrackerAddsPassengerAndCity() {
        Context context = RuntimeEnvironment.getApplication();
        SignTracker.trackEvent(context, "sign_ev");
        assertTrue(last().attrs.containsKey(TrackConstants.ParamKeys.PASSENGER_ID));
        // Without a CommonParams provider, the passenger key is still present but holds null.
        assertNull(last().attrs.get(TrackConstants.ParamKeys.PASSENGER_ID));

        Map<String, Object> common = new HashMap<>();
        common.put("uid", "u1");
        common.put("city_id", 1);
        // uid feeds PASSENGER_ID and city_id feeds CITY_ID.
        CommonParams.setProvider(ctx -> common);
        Map<String, Object> params = new HashMap<>();
        params.put("x", 2);
        SignTracker.trackEventWithParams(context, "sign_ev", params);
        assertEquals("u1", last().attrs.get(TrackConstants.ParamKeys.PASSENGER_ID));
        assertEquals(1, last().attrs.get(TrackConstants.ParamKeys.CITY_ID));
        // Caller params are added alongside the common ones.
        assertEquals(2, last().attrs.get("x"));
    }

    @Test
    public void bindErrorsGoToTheirChannelEvent() {
        // Codes 133 and 194 go to one event and 134 goes to the other. Code 150 goes to neither,
        // so only three events are recorded.
        SignTracker.trackBindError(133, "m1");
        SignTracker.trackBindError(194, "m2");
        SignTracker.trackBindError(134, "m3");
        SignTracker.trackBindError(150, "m4");
        List<OmegaSDK.TrackedEvent> events = OmegaSDK.getTrackedEvents();
        assertEquals(3, events.size());
        assertEquals(TrackConstants.EventKeys.WECHAT_BIND_ERROR, events.get(0).eventId);
        assertEquals(TrackConstants.EventKeys.WECHAT_BIND_ERROR, events.get(1).eventId);
        assertEquals(TrackConstants.EventKeys.ALIPAY_BIND_ERROR, events.get(2).eventId);
        // The bind-error event has an empty label and carries the message as errMsg.
        assertEquals("", events.get(2).label);
        assertEquals("m3", events.get(2).attrs.get("errMsg"));
    }
}
