/*
 * Host services supplied through AudioRecordServiceConfig.BizManagers. Each has a same-named
 * Delegate that looks up the current instance on every call. While none is present, the Delegate
 * falls back to false, null, a no-op or a failed upload.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import androidx.fragment.app.FragmentActivity
import java.io.File

interface BizPassportManager {
    fun isLogin(): Boolean
    fun getDriverId(): String?
    fun addLoginStateListener(l: (Boolean) -> Unit)
    fun removeLoginStateListener(l: (Boolean) -> Unit)
}

interface BizOnlineStateManager {
    fun isOnline(): Boolean
}

interface BizOrderServingManager {
    /** Id of the order being served, null when none. */
    fun getServingOrderId(): String?
}

interface BizTtsService {
    fun speak(text: String)
}

interface BizEventTracker {
    /**
     * By the time params get here, the tracker delegate has already added sample_rate and pkg to
     * them.
     */
    fun trackEvent(eventId: String, params: Map<String, Any?>)
}

interface BizLogger {
    fun log(msg: String)
}

interface BizViewService {
    /** Shows a guide that sends the driver to the system settings to allow the microphone. */
    fun showMicPermissionGuide(activity: FragmentActivity, @AudioRecordScene scene: Int)
}

interface BizAudioUploader {
    /** Uploads [file]; [callback] gets the result, on any thread. */
    fun upload(file: File, params: Map<String, String>, callback: (success: Boolean) -> Unit)
}
