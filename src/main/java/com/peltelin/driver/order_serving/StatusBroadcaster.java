package com.peltelin.driver.order_serving;

import android.app.Application;
import android.content.Intent;

/** Broadcasts (inside the app's package) each change of the served order and its status. */
public final class StatusBroadcaster {

    public static final String ACTION_ORDER_STATUS_CHANGED = "com.peltelin.driver.action.ORDER_STATUS_CHANGED";
    public static final String EXTRA_ORDER_ID = "order_id";
    public static final String EXTRA_ORDER_STATUS = "order_status";

    private static boolean initialized;

    private StatusBroadcaster() {
    }

    public static synchronized void init(final Application app) {
        if (initialized) {
            return;
        }
        initialized = true;
        OrderStore.addListener(order -> {
            Intent intent = new Intent(ACTION_ORDER_STATUS_CHANGED).setPackage(app.getPackageName());
            if (order != null) {
                intent.putExtra(EXTRA_ORDER_ID, order.mOrderId).putExtra(EXTRA_ORDER_STATUS, order.mStatus);
            }
            app.sendBroadcast(intent);
        });
    }
}
