/*
 * Sets up the remote toggle SDK first, then hands the application to LaunchTimeUploader's shared
 * instance as its context.
 */
package com.peltelin.driver.app.third.startup;

import android.app.Application;

import com.didi.tools.performance.scheme.LaunchTimeUploader;
import com.peltelin.driver.app.third.apollo.ApolloInitHelper;

/** First group: remote toggles (read by the later groups) and the launch-time uploader's context. */
public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static void init(Application app) {
        ApolloInitHelper.init(app);
        LaunchTimeUploader.getInstance().setContext(app);
    }
}
