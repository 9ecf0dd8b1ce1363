/*
 * Extends the base order view and returns its held callback from provideCallback, cast to the
 * static-order Callback type.
 */
package com.didi.nav.sdk.driver.staticorder.view;

import com.didi.nav.sdk.common.NavContext;
import com.didi.nav.sdk.driver.order.view.OrderCallbacks;
import com.didi.nav.sdk.driver.order.view.OrderView;

public class StaticOrderView extends OrderView implements StaticOrderCallbacks.Listener {
    public StaticOrderView(NavContext context) {
        super(context);
    }

    @Override
    public void setCallback(OrderCallbacks.Callback c) {
        // Passes the argument through unchanged; getCallback's cast throws ClassCastException
        // later unless it implements StaticOrderCallbacks.Callback.
        super.setCallback(c);
    }

    // The callback held by the base view is always the static-order variant here.
    protected StaticOrderCallbacks.Callback getCallback() {
        return (StaticOrderCallbacks.Callback) this.callback;
    }

    @Override
    protected Object provideCallback() {
        // A null callback field passes the cast and is returned as null.
        return getCallback();
    }
}
