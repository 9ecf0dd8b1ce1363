/*
 * Singleton reporting whether the installed app is debuggable. It reads the application flags on
 * every call, so no result is cached.
 */
package com.didi.sdk.foundation.storage.core.config

import android.content.pm.ApplicationInfo
import com.didi.sdk.business.api.ContextProviderService

/** Debug mode follows whether the app is a debuggable build. */
class DebugSwitch private constructor() {

    /**
     * Infix and binds tighter than !=, so this tests (flags and FLAG_DEBUGGABLE) != 0.
     */
    fun isDebug(): Boolean =
        ContextProviderService.getInstance().appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    companion object {
        private val instance = DebugSwitch()

        fun getInstance(): DebugSwitch = instance
    }
}
