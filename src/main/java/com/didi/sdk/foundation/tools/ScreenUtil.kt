/*
 * Converts a dimension resource to whole pixels through the application context.
 * getDimensionPixelSize rounds the value.
 */
package com.didi.sdk.foundation.tools

import com.didi.sdk.business.api.ContextProviderService

object ScreenUtil {
    /** A dimension resource in whole pixels. */
    @JvmStatic
    fun getDimenPx(resId: Int): Int =
        ContextProviderService.getInstance().appContext.resources.getDimensionPixelSize(resId)
}
