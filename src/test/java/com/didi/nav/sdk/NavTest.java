/*
 * Checks the image transformations' kinds and that StaticOrderView returns the callback it was
 * given. Probe subclasses the view only to reach the protected provideCallback.
 */
package com.didi.nav.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.didi.nav.driving.glidewrapper.transformation.CenterCropTransformation;
import com.didi.nav.driving.glidewrapper.transformation.RoundRectTransformation;
import com.didi.nav.sdk.common.CommonNavInfoProvider;
import com.didi.nav.sdk.common.NavContext;
import com.didi.nav.sdk.driver.impl.DefaultNavInfoProvider;
import com.didi.nav.sdk.driver.order.view.OrderCallbacks;
import com.didi.nav.sdk.driver.staticorder.view.StaticOrderCallbacks;
import com.didi.nav.sdk.driver.staticorder.view.StaticOrderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavTest {

    private static class Probe extends StaticOrderView {
        Probe() {
            super(new NavContext());
        }

        Object provided() {
            return provideCallback();
        }
    }

    @Test
    public void transformationsKeepTheirKind() {
        // Center crop reports type 0 and round rect type 1, and round rect keeps the radius passed
        // in.
        assertEquals(0, new CenterCropTransformation().getType());
        RoundRectTransformation roundRect = new RoundRectTransformation(12);
        assertEquals(1, roundRect.getType());
        assertEquals(12, roundRect.getRadius());
    }

    @Test
    public void staticOrderViewHandsBackItsCallback() {
        Probe view = new Probe();
        StaticOrderCallbacks.Callback callback = new StaticOrderCallbacks.Callback() {
        };
        view.setCallback(callback);
        // assertSame requires the very same object back, not an equal copy.
        assertSame(callback, view.provided());
        // DefaultNavInfoProvider must implement CommonNavInfoProvider.
        assertTrue(new DefaultNavInfoProvider() instanceof CommonNavInfoProvider);
    }

    /**
     * An OrderCallbacks.Callback can be set, but the test expects provideCallback to throw
     * ClassCastException for a callback of that other type.
     */
    @Test(expected = ClassCastException.class)
    public void otherCallbackFailsTheCast() {
        Probe view = new Probe();
        view.setCallback(new OrderCallbacks.Callback() {
        });
        view.provided();
    }
}
