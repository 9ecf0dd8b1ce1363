/*
 * Sends events to OmegaSDK and adds the current order's details from PayParamsHolder to each
 * event's properties whenever pay params are held.
 */
package com.kf.universal.base.tracking;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class PayTracker {

    public static void track(String eventId) {
        track(eventId, null);
    }

    public static void track(String eventId, Map<String, Object> propertyList) {
        UniversalPayParams params = PayParamsHolder.INSTANCE.getPayParams();
        if (params != null) {
            // A caller's map is filled in place, and any values it has for these five keys are
            // overwritten.
            if (propertyList == null) {
                propertyList = new HashMap<>();
            }
            propertyList.put(TrackingConstants.ParamKeys.businessId, params.bid);
            propertyList.put(TrackingConstants.ParamKeys.orderId, params.oid);
            propertyList.put(TrackingConstants.ParamKeys.orderStatus, params.orderStatus);
            propertyList.put(TrackingConstants.ParamKeys.carLevel, params.carLevel);
            // Prepay orders always report 1; otherwise the order's own source, e.g. 3, passes
            // through unchanged.
            propertyList.put(TrackingConstants.ParamKeys.source, params.isPrepay ? 1 : params.source);
        }
        OmegaSDK.trackEvent(eventId, propertyList);
    }

}
