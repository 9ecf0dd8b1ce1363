/*
 * Reports gray mode right away from the toggle's current state, then again on each update of that
 * toggle.
 */
package com.peltelin.driver.gray.net;

import com.didi.sdk.tools.widgets.graystyle.GrayStyleManager;
import com.didichuxing.apollo.sdk.ToggleCenter;

/** The gray mode comes from the remote toggle {@link #TOGGLE}. */
public class GrayNetProvider implements GrayStyleManager.NetProvider {

    public static final String TOGGLE = "hhdriver_gray_style";

    @Override
    public void fetchGrayMode(final Callback callback) {
        callback.onGrayMode(ToggleCenter.getToggle(TOGGLE).allow());
        ToggleCenter.addListener(toggle -> {
            // Updates of other toggles also reach this listener and are ignored here.
            if (TOGGLE.equals(toggle.getName())) {
                callback.onGrayMode(toggle.allow());
            }
        });
    }
}
