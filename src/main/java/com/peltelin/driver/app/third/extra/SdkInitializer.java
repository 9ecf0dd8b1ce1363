/*
 * Start-up step that registers this class's single security-call receiver with the push proxy.
 */
package com.peltelin.driver.app.third.extra;

import android.app.Application;

import com.didi.sdk.business.api.push.BusinessServiceProxy;
import com.peltelin.driver.smartcall.SecurityCallDmcReceiver;

public final class SdkInitializer {

    /** One receiver per process, so a repeated start does not register a second one. */
    private static final SecurityCallDmcReceiver SECURITY_CALL_RECEIVER = new SecurityCallDmcReceiver();

    private SdkInitializer() {
    }

    public static void init(Application app) {
        // Passes the same receiver object on every call.
        BusinessServiceProxy.getInstance().register(SECURITY_CALL_RECEIVER);
    }
}
