package com.peltelin.driver.app.third.extra;

import android.app.Application;

import com.didi.sdk.business.api.push.BusinessServiceProxy;
import com.peltelin.driver.smartcall.SecurityCallDmcReceiver;

public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static void init(Application app) {
        BusinessServiceProxy.getInstance().register(new SecurityCallDmcReceiver());
    }
}
