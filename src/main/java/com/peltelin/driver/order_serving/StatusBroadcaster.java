/*
 * Turns each OrderStore change into one Intent with ACTION_ORDER_STATUS_CHANGED. init must receive
 * the Application first, and changes made before then are dropped rather than queued.
 */
package com.peltelin.driver.order_serving;

import android.app.Application;
import android.content.Intent;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

/** Broadcasts (inside the app's package) each change of the served order and its status. */
public final class StatusBroadcaster {

    public static final String ACTION_ORDER_STATUS_CHANGED = "com.peltelin.driver.action.ORDER_STATUS_CHANGED";
    public static final String EXTRA_ORDER_ID = "order_id";
    public static final String EXTRA_ORDER_STATUS = "order_status";

    private static volatile Application app;

    private StatusBroadcaster() {
    }

    public static void init(Application application) {
        app = application;
    }

    static void onOrderChanged(NOrderInfo order) {
        // Read once into a local so that the null check and the send use the same instance.
        Application application = app;
        if (application == null) {
            return;
        }
        Intent intent = new Intent(ACTION_ORDER_STATUS_CHANGED).setPackage(application.getPackageName());
        // A null order sends the action with no extras, so a receiver reading EXTRA_ORDER_STATUS
        // with getIntExtra gets its own default.
        if (order != null) {
            intent.putExtra(EXTRA_ORDER_ID, order.mOrderId).putExtra(EXTRA_ORDER_STATUS, order.mStatus);
        }
        application.sendBroadcast(intent);
    }
}
