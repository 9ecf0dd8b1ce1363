/*
 * Holds the one order being served in a volatile static field and passes every change on to
 * StatusBroadcaster.
 */
package com.peltelin.driver.order_serving;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

/** The order being served, set by the order flow; null when there is none. */
public final class OrderStore {

    private static volatile NOrderInfo currentOrder;

    private OrderStore() {
    }

    public static NOrderInfo getCurrentOrder() {
        return currentOrder;
    }

    public static void setCurrentOrder(NOrderInfo order) {
        // Nothing is compared, so setting the same order or null again still sends a broadcast.
        currentOrder = order;
        StatusBroadcaster.onOrderChanged(order);
    }
}
