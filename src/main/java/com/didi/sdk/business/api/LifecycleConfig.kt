/*
 * LifecycleConfig reads the audio upload switch from ToggleManager on every call and treats an
 * unset toggle as off; LifecycleManager only stores a flag the host sets.
 */
package com.didi.sdk.business.api

/** Lifecycle settings read from remote toggles. */
object LifecycleConfig {
    private const val AUDIO_UPLOAD_SERVICE = "driver_android_audio_upload_service"

    @JvmStatic
    fun getInstance(): LifecycleConfig = this

    /** Whether the audio upload service is switched on. */
    fun getAudioUploadService(): Boolean =
        ToggleManager.getInstance().getToggle(AUDIO_UPLOAD_SERVICE)?.isOpen() ?: false
}

/** Keeps the lifecycle settings handed over at start-up. */
object LifecycleManager {
    @JvmStatic
    fun getInstance(): LifecycleManager = this

    /**
     * Volatile so that a value set on one thread is seen by others.
     */
    @Volatile
    private var audioUploadService = false

    fun setConfig(audioUploadService: Boolean) {
        this.audioUploadService = audioUploadService
    }
}
