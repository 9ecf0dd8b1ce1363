// Stand-in for Omega feedback's activator: records each request to load the dynamic menu.
package com.didichuxing.omega.sdk.feedback;

import android.content.Context;

public final class FeedbackActivator {
    private FeedbackActivator() {
    }

    /** No menu server here: the request is recorded on FloatingViewState. */
    public static void loadDynamicMenu(Context context) {
        FloatingViewState.getInstance().record("loadDynamicMenu:" + (context == null ? null : context.getPackageName()));
    }
}
