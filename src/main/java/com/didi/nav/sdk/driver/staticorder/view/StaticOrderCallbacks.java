/*
 * Groups the static-order view's contracts: Callback inherits the base order Callback unchanged,
 * while Host and Listener declare no methods.
 */
package com.didi.nav.sdk.driver.staticorder.view;

import com.didi.nav.sdk.driver.order.view.OrderCallbacks;

public interface StaticOrderCallbacks {
    interface Host {

    }

    interface Callback extends OrderCallbacks.Callback {

    }

    interface Listener {

    }
}
