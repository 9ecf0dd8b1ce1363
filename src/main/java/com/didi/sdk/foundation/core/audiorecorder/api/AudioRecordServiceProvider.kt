/*
 * The recorder's public surface: an init that takes recording settings and host services,
 * recording control, upload resumption, listener registration and microphone permission queries.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import androidx.fragment.app.FragmentActivity

interface AudioRecordServiceProvider {
    fun init(recordConfig: AudioRecordConfig, serviceConfig: AudioRecordServiceConfig)
    fun isInitialized(): Boolean
    fun isRecording(): Boolean
    fun startRecord()
    fun startRecord(durationInMillis: Long)
    fun pauseRecord()
    fun resumeUploadTasks()
    fun stopRecord()
    fun sliceAudioFile()
    fun registerRecordDurationListener(listener: AudioRecordDurationListener)
    fun unregisterRecordDurationListener(listener: AudioRecordDurationListener)
    fun registerRecordErrorListener(listener: AudioRecordErrorListener)
    fun unregisterRecordErrorListener(listener: AudioRecordErrorListener)
    fun registerRecordStateListener(listener: AudioRecordStateListener)
    fun unregisterRecordStateListener(listener: AudioRecordStateListener)
    fun registerRecordUploadListener(listener: AudioRecordUploadListener)
    fun unregisterRecordUploadListener(listener: AudioRecordUploadListener)
    fun isMicPermissionGranted(): Boolean
    /**
     * curPage and callback may both be null; a null page falls back to the activity kept in
     * AudioRecordServiceConfig.
     */
    fun checkMicPermission(@AudioRecordScene scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?)
    fun requestMicPermission(@AudioRecordScene scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?)
}
