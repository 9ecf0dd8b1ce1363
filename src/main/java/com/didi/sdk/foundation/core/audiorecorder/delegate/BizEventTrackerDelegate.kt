/*
 * The common params come from state set through the setters, each volatile and settable in any
 * order; a value never set leaves its param null.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import android.content.Context
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.BizEventTracker

/** Forwards events to the current tracker with the common params sample_rate and pkg added. */
class BizEventTrackerDelegate(private val provider: () -> BizEventTracker?) {
    @Volatile private var ctx: Context? = null
    @Volatile private var appCtx: Context? = null
    @Volatile private var config: AudioRecordConfig? = null

    fun setContext(ctx: Context) {
        this.ctx = ctx
    }

    fun setAppContext(context: Context) {
        appCtx = context.applicationContext ?: context
    }

    fun setRecordConfig(config: AudioRecordConfig) {
        this.config = config
    }

    fun trackEvent(eventId: String, params: Map<String, Any?>) {
        val tracker = provider() ?: return
        // In Map.plus the right-hand keys win, so a caller's own sample_rate or pkg is
        // overwritten; pkg prefers the application context over ctx.
        tracker.trackEvent(eventId, params + mapOf("sample_rate" to config?.sampleRate, "pkg" to (appCtx ?: ctx)?.packageName))
    }
}
