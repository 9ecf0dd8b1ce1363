package com.didi.sdk.foundation.storage.log

import android.util.Log
import com.didi.sdk.business.api.BusinessLog

/**
 * Helper for log routing with debug gating.
 */
object StorageLogger {
    /**
     * Debug log output for storage module: goes to the business log, or to Logcat when
     * [systemLog] is set and debug mode is on.
     */
    fun debugLog(tag: String, msg: String, systemLog: Boolean) {
        if (!systemLog) {
            // Business log path ignores debug mode; tag and message are joined with one space into
            // a single string.
            BusinessLog.getInstance().debug("$tag $msg")
        } else {
            // With debug mode off, a system-log request is dropped, not sent to the business log.
            if (com.didi.sdk.foundation.storage.core.config.DebugSwitch.Companion.getInstance()
                    .isDebug()
            ) {
                Log.d(tag, msg)
            }
        }
    }

    /**
     * Error log output for storage module: goes to the business log, or to Logcat when
     * [systemLog] is set and debug mode is on.
     */
    fun errorLog(tag: String, msg: String, throwable: Throwable?, systemLog: Boolean) {
        if (!systemLog) {
            // Throwable may be null.
            BusinessLog.getInstance().error(tag, msg, throwable)
        } else {
            if (com.didi.sdk.foundation.storage.core.config.DebugSwitch.Companion.getInstance()
                    .isDebug()
            ) {
                Log.e(tag, msg, throwable)
            }
        }
    }
}
