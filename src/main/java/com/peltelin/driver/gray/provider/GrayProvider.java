/*
 * Keeps the gray-mode flag in memory, false until set; volatile, so a set on one thread is seen by
 * reads on any other.
 */
package com.peltelin.driver.gray.provider;

import com.didi.sdk.tools.widgets.graystyle.GrayStyleManager;

public class GrayProvider implements GrayStyleManager.StateProvider {

    private volatile boolean grayMode;

    @Override
    public boolean isGrayMode() {
        return grayMode;
    }

    @Override
    public void setGrayMode(boolean on) {
        grayMode = on;
    }
}
