/*
 * Reads how many minutes the app waits in the background before power saving. The value is the
 * string in the remote toggle's time param, with DEFAULT_TIME_OF_ENTRY handed to getParam as the
 * fallback.
 */
package com.peltelin.driver.app;

import com.didichuxing.apollo.sdk.ToggleCenter;
import com.peltelin.driver.ExtraConfigKeys;

public final class DriverAppHelper {

    /** Minutes in the background before the system may enter power saving mode. */
    static final String DEFAULT_TIME_OF_ENTRY = "5";

    private DriverAppHelper() {
    }

    /** The "time" param of the remote config {@link ExtraConfigKeys#TIME_OF_ENTRY_SAVE_POWER_MODE}. */
    public static String getTimeOfEntry() {
        return ToggleCenter.getToggle(ExtraConfigKeys.TIME_OF_ENTRY_SAVE_POWER_MODE).getExperiment()
                .getParam("time", DEFAULT_TIME_OF_ENTRY);
    }
}
