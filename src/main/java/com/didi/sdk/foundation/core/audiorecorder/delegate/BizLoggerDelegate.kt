/*
 * Picks the target per call, using AudioRecord as the Logcat tag.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import android.util.Log
import com.didi.sdk.foundation.core.audiorecorder.api.BizLogger

class BizLoggerDelegate(private val provider: () -> BizLogger?) {
    /** Goes to the app's logger, or to Logcat while there is none. */
    fun log(msg: String) {
        val logger = provider()
        if (logger != null) logger.log(msg) else Log.i("AudioRecord", msg)
    }
}
