/*
 * Subclasses get a fixed NavContext from the constructor and a callback that each setCallback call
 * replaces; each subclass must also implement provideCallback.
 */
package com.didi.nav.sdk.driver.order.view;

import com.didi.nav.sdk.common.NavContext;

/**
 * Base of the order views: keeps its nav context and the callback it is given.
 */
public abstract class OrderView {
    protected final NavContext navContext;
    /**
     * Null until setCallback runs, and setCallback accepts null too.
     */
    protected OrderCallbacks.Callback callback;

    protected OrderView(NavContext navContext) {
        this.navContext = navContext;
    }

    public void setCallback(OrderCallbacks.Callback c) {
        this.callback = c;
    }

    protected abstract Object provideCallback();
}
