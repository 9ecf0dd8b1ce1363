/*
 * Start-up step that sets up the feedback cache directory using the application.
 */
package com.peltelin.driver.app.third.base;

import android.app.Application;

import com.didichuxing.afanty.params.util.FeedbackCacheDir;

public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static void init(Application app) {
        FeedbackCacheDir.initFeedbackDir(app);
    }
}
