/*
 * Declares an empty nested Callback type, which is the callback type OrderView stores.
 */
package com.didi.nav.sdk.driver.order.view;

public interface OrderCallbacks {
    interface Callback {
    }
}
