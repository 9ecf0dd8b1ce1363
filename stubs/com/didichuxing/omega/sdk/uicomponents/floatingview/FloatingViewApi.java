// Stand-in for Omega's floating feedback view: tearing it down is recorded on FloatingViewState.
package com.didichuxing.omega.sdk.uicomponents.floatingview;

import com.didichuxing.omega.sdk.feedback.FloatingViewState;

public final class FloatingViewApi {
    private FloatingViewApi() {
    }

    public static void uninit() {
        FloatingViewState.getInstance().record("uninit");
    }
}
