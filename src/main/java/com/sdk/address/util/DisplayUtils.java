/*
 * Converts dp to pixels by passing both arguments unchanged to CommonUtils.dpToPx.
 */
package com.sdk.address.util;

import android.content.Context;

public class DisplayUtils {

    public static int dpToPx(Context context, float dpValue) {
        return CommonUtils.dpToPx(context, dpValue);
    }
}
