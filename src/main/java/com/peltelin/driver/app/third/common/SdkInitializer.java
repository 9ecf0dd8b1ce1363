/*
 * Start-up step that initialises the shared DialogManager with a config built from the
 * application.
 */
package com.peltelin.driver.app.third.common;

import android.app.Application;

import com.didi.sdk.business.api.DialogManager;
import com.didi.sdk.business.api.dialog.DialogConfig;

public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static void init(Application app) {
        DialogManager.getInstance().init(new DialogConfig.Builder().app(app).build());
    }
}
