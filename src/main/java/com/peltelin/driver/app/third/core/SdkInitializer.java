/*
 * Start-up step that wires routing. It binds the launch-time scheme path to a new SchemeHandler,
 * then sets the first route from the remote start-target toggle.
 */
package com.peltelin.driver.app.third.core;

import android.app.Application;

import com.didi.drouter.api.DRouter;
import com.didi.sdk.business.api.RouteConfig;
import com.didi.sdk.business.api.RouterManager;
import com.didi.tools.performance.scheme.SchemeHandler;
import com.didichuxing.apollo.sdk.ToggleCenter;
import com.peltelin.driver.ExtraConfigKeys;

public final class SdkInitializer {

    /** Router path of the launch-time scheme, e.g. peltelin://driver/performance/launch_time?job_id=42&flag=1. */
    public static final String LAUNCH_TIME_SCHEME_PATH = "/performance/launch_time";

    private SdkInitializer() {
    }

    public static void init(Application app) {
        DRouter.register(LAUNCH_TIME_SCHEME_PATH, new SchemeHandler());
        // The start's first navigate opens the remote config's start target, else the launcher (entrance) activity.
        String target = ToggleCenter.getToggle(ExtraConfigKeys.START_TARGET_ACTIVITY).getExperiment().getParam("activity", "");
        // The "" default and an empty value both mean no target, and they are passed on as null
        // rather than as a route with an empty name.
        RouterManager.getInstance().setInitialRoute(target.isEmpty() ? null : new RouteConfig.Route(target));
    }
}
