/*
 * Checks whether the app holds the phone-call permission at the moment of the call.
 */
package com.didi.sdk.foundation.tools

import android.Manifest
import android.content.pm.PackageManager
import com.didi.sdk.business.api.ContextProviderService

/**
 * Context.checkSelfPermission exists only from API 23 on, so callers need that minimum SDK.
 */
object PermissionUtils {
    /** Whether the app may place phone calls (CALL_PHONE granted). */
    @JvmStatic
    fun hasCallPermissions(): Boolean =
        ContextProviderService.getInstance().appContext
            .checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
}
