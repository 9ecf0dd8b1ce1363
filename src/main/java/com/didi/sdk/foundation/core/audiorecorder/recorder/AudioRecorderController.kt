/*
 * start checks the flag, permission and login, then opens a file with openFile and begins a tick
 * loop on the main handler. pause and a later start reuse the same MediaRecorder. slice swaps
 * files without ending the session. stop, or a slice whose new file fails, ends it through finish.
 * Time is banked in recordedMs at each pause and counted from resumedAt while running, so one
 * session total spans pauses and slices. Every closed file goes through upload, which tracks
 * in-flight names so resumeUpload never sends a file twice at once.
 */
package com.didi.sdk.foundation.core.audiorecorder.recorder

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordListenerDispatcher
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordRuntime
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener.Companion.STATE_IDLE
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener.Companion.STATE_PAUSED
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener.Companion.STATE_RECORDING
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import java.io.File

/**
 * Records the microphone with MediaRecorder into `<driverId>__<orderId>__<startMillis>.m4a` files
 * under filesDir/<dirName>, one file per slice; each finished file goes to the uploader and is
 * deleted once uploaded. Runs on the main thread; does nothing until attachDependencies.
 */
class AudioRecorderController(
    private val permissionChecker: MicPermissionChecker,
    private val passportManager: BizPassportManagerDelegate,
    private val onlineStateManager: BizOnlineStateManagerDelegate,
    private val orderServingManager: BizOrderServingManagerDelegate,
    private val ttsService: BizTtsServiceDelegate
) {
    private val main = Handler(Looper.getMainLooper())
    /**
     * True only once attachDependencies found every runtime value; until then start,
     * startObserving and resumeUpload do nothing, and slice and stop need a state only an attached
     * start reaches.
     */
    private var attached = false
    private var observing = false
    private lateinit var logger: BizLoggerDelegate
    private lateinit var tracker: BizEventTrackerDelegate
    private lateinit var dispatcher: AudioRecordListenerDispatcher
    private lateinit var uploader: BizAudioUploaderDelegate
    private lateinit var recordConfig: AudioRecordConfig
    private lateinit var recordDir: File

    /**
     * IDLE to RECORDING through start, RECORDING and PAUSED back and forth through pause and
     * start, and back to IDLE only through finish.
     */
    private var state = STATE_IDLE
    private var recorder: MediaRecorder? = null
    private var curFile: File? = null
    /**
     * Example: 5000 ms banked, resumed at 100000, now 102500 gives elapsed 7500; only a fresh
     * start resets it.
     */
    private var recordedMs = 0L
    private var resumedAt = 0L
    /**
     * Zero or less means no limit. It is compared with the session total: a 60000 start, paused at
     * 20000 and resumed with 60000, stops after 40000 more ms.
     */
    private var limitMs = 0L
    private val inFlight = HashSet<String>()

    private val tick = object : Runnable {
        override fun run() {
            if (state != STATE_RECORDING) return
            val ms = elapsed()
            // Reaching the limit or going offline ends the session through stop, which also
            // uploads the file.
            if ((limitMs > 0 && ms >= limitMs) || !onlineStateManager.isOnline()) {
                stop()
                return
            }
            dispatcher.dispatchDuration(ms)
            // Shortens the last wait so the limit is hit on time: limit 2500 at 2000 ms gives 500
            // instead of 1000.
            main.postDelayed(this, if (limitMs > 0) minOf(TICK_MS, limitMs - ms) else TICK_MS)
        }
    }

    fun attachDependencies() {
        val rt = AudioRecordRuntime
        // Any missing runtime value returns early with attached still false, so this must follow
        // AudioRecordRuntime.bindDependencies.
        val ctx = rt.context ?: return
        logger = rt.logger ?: return
        tracker = rt.eventTracker ?: return
        dispatcher = rt.listenerDispatcher ?: return
        uploader = rt.audioUploader ?: return
        recordConfig = rt.recordConfig ?: return
        recordDir = File(ctx.filesDir, recordConfig.dirName)
        attached = true
    }

    /** Stops recording when the driver logs out. */
    fun startObserving() {
        if (observing || !attached) return
        observing = true
        dispatcher.addBizObserver { isLogin -> if (!isLogin) stop() }
    }

    fun isRecording(): Boolean = state == STATE_RECORDING

    /** Starts a session, or resumes a paused one; stops by itself after [durationInMillis] when > 0. */
    fun start(durationInMillis: Long) {
        if (!attached || state == STATE_RECORDING) return
        if (state == STATE_PAUSED) {
            // Resuming keeps the same file and banked time, skips the checks, prompt and start
            // event, and replaces the limit with the new duration.
            recorder?.resume()
            begin(durationInMillis)
            return
        }
        // Only the first failure is reported: flag off and logged out gives ERROR_DISABLED.
        val error = when {
            !AudioRecordRuntime.isConfigFlagEnabled -> AudioRecordErrorListener.ERROR_DISABLED
            !permissionChecker.isGranted() -> AudioRecordErrorListener.ERROR_NO_PERMISSION
            !passportManager.isLogin() -> AudioRecordErrorListener.ERROR_NOT_LOGIN
            else -> 0
        }
        if (error != 0) return fail(error, "start refused")
        if (!openFile()) return
        recordedMs = 0
        begin(durationInMillis)
        ttsService.speak("行程录音已开启")
        tracker.trackEvent("audio_record_start", mapOf("order_id" to orderServingManager.getServingOrderId()))
    }

    private fun begin(durationInMillis: Long) {
        state = STATE_RECORDING
        resumedAt = SystemClock.elapsedRealtime()
        limitMs = durationInMillis
        dispatcher.dispatchState(STATE_RECORDING)
        main.removeCallbacks(tick)
        main.postDelayed(tick, if (limitMs > 0) minOf(TICK_MS, limitMs) else TICK_MS)
    }

    fun pause() {
        if (state != STATE_RECORDING) return
        recorder?.pause()
        // Banked before the state changes, since elapsed adds the running span only while state is
        // RECORDING.
        recordedMs = elapsed()
        state = STATE_PAUSED
        main.removeCallbacks(tick)
        dispatcher.dispatchState(STATE_PAUSED)
    }

    /** Closes the current file and goes on in a new one; the closed file is uploaded. */
    fun slice() {
        // Works while paused too; recordedMs and the tick are left alone, so the session total and
        // limit carry on.
        if (state == STATE_IDLE) return
        val done = closeFile()
        if (!openFile()) {
            finish()
        } else if (state == STATE_PAUSED) {
            // The new recorder has already started, so a paused session is paused again at once.
            recorder?.pause()
        }
        done?.let { upload(it) }
    }

    fun stop() {
        if (state == STATE_IDLE) return
        // finish runs first, so listeners get the final duration and IDLE before the file is
        // closed and uploaded.
        finish()
        closeFile()?.let { upload(it) }
    }

    private fun finish() {
        main.removeCallbacks(tick)
        // Read while state is still RECORDING or PAUSED, so the running span is counted.
        val ms = elapsed()
        state = STATE_IDLE
        dispatcher.dispatchDuration(ms)
        dispatcher.dispatchState(STATE_IDLE)
        tracker.trackEvent("audio_record_stop", mapOf("duration_ms" to ms))
    }

    /** Uploads every finished file in the record dir that is not being uploaded already. */
    fun resumeUpload() {
        if (!attached) return
        // Skips the file being written and those already uploading; failed files stay in the
        // folder, so this retries them. A missing folder gives null and nothing happens.
        recordDir.listFiles { f -> f.name.endsWith(EXT) && f != curFile && f.name !in inFlight }?.forEach { upload(it) }
    }

    private fun elapsed(): Long =
        if (state == STATE_RECORDING) recordedMs + SystemClock.elapsedRealtime() - resumedAt else recordedMs

    private fun openFile(): Boolean {
        // Example: driver "42", no serving order, time 123 gives 42__none__123.m4a; upload splits
        // on __ to send these parts.
        val name = "${passportManager.getDriverId() ?: "unknown"}__${orderServingManager.getServingOrderId() ?: "none"}__${System.currentTimeMillis()}$EXT"
        val file = File(recordDir, name)
        @Suppress("DEPRECATION")
        val r = MediaRecorder()
        // MediaRecorder needs this order: source, format, encoder and rate, output file, then
        // prepare and start.
        try {
            recordDir.mkdirs()
            file.createNewFile()
            r.setAudioSource(MediaRecorder.AudioSource.MIC)
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            r.setAudioSamplingRate(recordConfig.sampleRate)
            r.setOutputFile(file.absolutePath)
            r.prepare()
            r.start()
        } catch (e: Exception) {
            r.release()
            file.delete()
            fail(AudioRecordErrorListener.ERROR_RECORDER, e.toString())
            return false
        }
        recorder = r
        curFile = file
        return true
    }

    /** Finalises the current file; null when there is none or the recorder got no data. */
    private fun closeFile(): File? {
        val r = recorder ?: return null
        val file = curFile
        // Cleared before stop, so even a failed stop leaves no open file.
        recorder = null
        curFile = null
        try {
            // MediaRecorder.stop throws RuntimeException when no valid audio was received; the
            // empty file is then deleted and not uploaded.
            r.stop()
        } catch (e: RuntimeException) {
            logger.log("录音文件无数据：${file?.name}")
            file?.delete()
            return null
        } finally {
            r.release()
        }
        return file
    }

    private fun upload(file: File) {
        if (!inFlight.add(file.name)) return
        // Example: 42__none__123.m4a gives driver_id 42, order_id none, start_time 123; a missing
        // part becomes "".
        val parts = file.name.removeSuffix(EXT).split("__")
        val params = mapOf(
            "driver_id" to parts.getOrElse(0) { "" },
            "order_id" to parts.getOrElse(1) { "" },
            "start_time" to parts.getOrElse(2) { "" }
        )
        uploader.upload(file, params) { success ->
            main.post {
                // The uploader may answer on any thread, so this was posted to the main handler
                // before touching inFlight.
                inFlight.remove(file.name)
                // Only success deletes; a failed file stays for resumeUpload.
                if (success) file.delete()
                logger.log("录音上传${if (success) "成功" else "失败"}：${file.name}")
                tracker.trackEvent("audio_record_upload", mapOf("success" to success))
                dispatcher.dispatchUpload(file, success)
            }
        }
    }

    private fun fail(code: Int, msg: String) {
        logger.log("录音失败：$code $msg")
        dispatcher.dispatchError(code, msg)
    }

    private companion object {
        const val TICK_MS = 1000L
        const val EXT = ".m4a"
    }
}
