/*
 * Sends tracking events through EventTracker, and every overload funnels into the three-argument
 * report. Before sending, withDefaults adds car level, current order status and id, and app
 * version code for any of these keys the caller left out. It writes into the caller's own map, or
 * into a new HashMap when none is given.
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.EventTracker;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import java.util.HashMap;
import java.util.Map;

public final class OrderEventReporter {

    private OrderEventReporter() {
    }

    public static void report(String eventId) {
        report(eventId, null);
    }

    public static void report(String eventId, Map<String, Object> eventParams) {
        report(eventId, null, eventParams);
    }

    public static void report(String eventId, String category,
                              Map<String, Object> eventParams) {
        if (eventParams != null) {
            eventParams = withDefaults(eventParams);
            EventTracker
                    .getInstance().trackEvent(eventId, category, eventParams);
        } else {
            eventParams = withDefaults(new HashMap<String, Object>());
            EventTracker
                    .getInstance().trackEvent(eventId, category, eventParams);
        }
    }

    /**
     * Starts from a blank NOrderInfo so a failed lookup still yields an object, but a null
     * returned by getCurrentOrder is passed through, which is why callers test for null.
     */
    private static NOrderInfo currentOrder() {
        NOrderInfo info = new NOrderInfo();
        try {
            info = com.peltelin.driver.order_serving.OrderStore.getCurrentOrder();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    private static Map<String, Object> withDefaults(Map<String, Object> params) {
        if (!params.containsKey("car_level")) {
            params.put("car_level",
                    com.didi.sdk.business.api.DriverInfoService.getInstance()
                            .getCarLevel());
        }
        if (!params.containsKey("order_status")) {
            params.put("order_status", currentOrder() != null ? currentOrder().mStatus : "null");
        }
        // Either spelling of the order id key counts as present. currentOrder() runs again for
        // each check, so up to three lookups happen here, and a missing order or id becomes the
        // string "null".
        if (!params.containsKey("order_id") && !params.containsKey("orderid")) {
            params.put("order_id", currentOrder() != null && currentOrder().mOrderId != null ? currentOrder().mOrderId : "null");
        }
        if (!params.containsKey("app_vcode")) {
            params.put("app_vcode", com.peltelin.driver.app.AppInfo.getInstance().getVersionCode());
        }

        return params;
    }
}
