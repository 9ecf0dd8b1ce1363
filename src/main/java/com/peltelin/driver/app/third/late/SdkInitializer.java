/*
 * Late start-up step that starts the Casper engine with the application and the driver app's fixed
 * Casper app id.
 */
package com.peltelin.driver.app.third.late;

import android.app.Application;

import com.lorretro.libdynamic.KfDynamicConfig;
import com.lorretro.libdynamic.casper.init.CasperInitHelper;

public final class SdkInitializer {

    /** Casper app id of the driver app. */
    static final String CASPER_APP_ID = "peltelin_driver";

    private SdkInitializer() {
    }

    public static void init(Application app) {
        CasperInitHelper.init(new KfDynamicConfig(app, new KfDynamicConfig.CasperConfig(CASPER_APP_ID)));
    }
}
