/*
 * Sends analytics events through OmegaSDK. General events get the user id and city id from
 * CommonParams added to their map, while bind failures are sent under an event key chosen by pay
 * way, with the error message attached.
 */
package com.didi.payment.sign.track;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.params.CommonParams;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class SignTracker {

    public static void trackEvent(Context context, String event) {
        // Passes a fresh mutable map so the two ids have somewhere to be written.
        trackEventWithParams(context, event, new HashMap<>());
    }

    public static void trackEventWithParams(Context context, String event,
                                            Map<String, Object> params) {
        Map<String, Object> commonParams = CommonParams.getCommonParams(context);
        // Writes into the caller's map and overwrites any same-named keys, so the map passed in
        // must be mutable; the uid value is stored under passenger_id.
        params.put(TrackConstants.ParamKeys.PASSENGER_ID, commonParams.get("uid"));
        params.put(TrackConstants.ParamKeys.CITY_ID, commonParams.get("city_id"));
        OmegaSDK.trackEvent(event, params);
    }

    public static void trackBindError(int payWay, String errMsg) {
        String eventId = null;
        switch (payWay) {
            case 133:
                eventId = TrackConstants.EventKeys.WECHAT_BIND_ERROR;
                break;
            case 134:
                eventId = TrackConstants.EventKeys.ALIPAY_BIND_ERROR;
                break;
            case 194:
                eventId = TrackConstants.EventKeys.WECHAT_BIND_ERROR;
                break;
        }

        // A pay way with no case, such as 0, leaves eventId null, so nothing is sent.
        if (!TextUtils.isEmpty(eventId)) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("errMsg", errMsg);
            OmegaSDK.trackEvent(eventId, "", params);
        }
    }
}
