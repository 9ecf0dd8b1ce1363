package com.peltelin.driver.order_serving;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The order being served, set by the order flow; null when there is none. */
public final class OrderStore {

    interface Listener {
        void onOrderChanged(NOrderInfo order);
    }

    private static final List<Listener> LISTENERS = new CopyOnWriteArrayList<>();
    private static volatile NOrderInfo currentOrder;

    private OrderStore() {
    }

    public static NOrderInfo getCurrentOrder() {
        return currentOrder;
    }

    public static void setCurrentOrder(NOrderInfo order) {
        currentOrder = order;
        for (Listener listener : LISTENERS) {
            listener.onOrderChanged(order);
        }
    }

    static void addListener(Listener listener) {
        LISTENERS.add(listener);
    }
}
