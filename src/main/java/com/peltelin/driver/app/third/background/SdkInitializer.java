/*
 * Background start-up step that has SafeRideConfig's shared instance sync its config.
 */
package com.peltelin.driver.app.third.background;

import android.app.Application;

import com.didichuxing.tracklib.ride.SafeRideConfig;

/** Runs on the start-up background thread. */
public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static void init(Application app) {
        SafeRideConfig.getInstance().syncConfig();
    }
}
