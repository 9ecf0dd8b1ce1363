/*
 * Host inputs for an init: a context, the feature flag's value and the host's managers grouped in
 * BizManagers. Both are data classes, so equality compares every manager, and replacing any one of
 * them makes two configs differ.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import android.content.Context
import androidx.fragment.app.FragmentActivity

/** Equal configs (same context, flag and managers) make a repeated init a no-op; [activity] is not compared. */
data class AudioRecordServiceConfig(
    val context: Context,
    val isConfigFlagEnabled: Boolean,
    val bizManagers: BizManagers
) {
    /** The page permission requests and guides use when the caller gives none; the app keeps it at the resumed page. */
    @Volatile
    var activity: FragmentActivity? = null

    data class BizManagers(
        val passportManager: BizPassportManager,
        val onlineStateManager: BizOnlineStateManager,
        val orderServingManager: BizOrderServingManager,
        val ttsService: BizTtsService,
        val eventTracker: BizEventTracker,
        val logger: BizLogger,
        val viewService: BizViewService,
        val audioUploader: BizAudioUploader
    )
}
