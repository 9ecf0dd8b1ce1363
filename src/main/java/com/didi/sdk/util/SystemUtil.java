/*
 * Reads the height from the system Resources, so no Context is needed.
 */
package com.didi.sdk.util;

import android.content.res.Resources;

public class SystemUtil {

    /** Height of the screen in pixels. */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
