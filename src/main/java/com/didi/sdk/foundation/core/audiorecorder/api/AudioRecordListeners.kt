/*
 * Listener types the recorder's dispatcher calls back, plus the one-shot answer to a mic
 * permission check.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import java.io.File

/** Recorded time of the current session, paused time excluded: about once a second and once on stop. */
fun interface AudioRecordDurationListener {
    fun onDurationChanged(durationInMillis: Long)
}

/**
 * start tests DISABLED, NO_PERMISSION and NOT_LOGIN in that order and reports the first failure;
 * RECORDER comes from a failing MediaRecorder setup.
 */
fun interface AudioRecordErrorListener {
    fun onError(code: Int, message: String)

    companion object {
        const val ERROR_NO_PERMISSION = 1
        const val ERROR_NOT_LOGIN = 2
        const val ERROR_DISABLED = 3
        const val ERROR_RECORDER = 4
    }
}

fun interface AudioRecordStateListener {
    fun onStateChanged(state: Int)

    companion object {
        const val STATE_IDLE = 0
        const val STATE_RECORDING = 1
        const val STATE_PAUSED = 2
    }
}

fun interface AudioRecordUploadListener {
    /**
     * When success is true the file is already deleted; on failure it stays in the record folder.
     */
    fun onUploadResult(file: File, success: Boolean)
}

fun interface MicPermissionCheckCallback {
    fun onResult(granted: Boolean)
}
