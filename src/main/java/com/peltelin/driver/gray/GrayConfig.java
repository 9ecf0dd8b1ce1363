/*
 * Builds a fresh GrayStyleManager config with the value 0f on every call.
 */
package com.peltelin.driver.gray;

import com.didi.sdk.tools.widgets.graystyle.GrayStyleManager;

public final class GrayConfig {

    private GrayConfig() {
    }

    public static GrayStyleManager.Config getConfig() {
        return new GrayStyleManager.Config(0f);
    }
}
