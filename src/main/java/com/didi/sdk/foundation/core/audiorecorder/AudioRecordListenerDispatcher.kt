/*
 * It fans recorder events out to four listener sets and routes login changes to biz observers.
 * Everything is posted to the main handler, so listeners run on the main thread in dispatch order.
 * prepareListeners must run before bindListeners, otherwise binding attaches nothing. The
 * providers are lambdas read at call time, so each check sees the managers they return at that
 * moment.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.os.Handler
import android.os.Looper
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.BizTtsService
import java.io.File
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Holds the record listeners and delivers recorder events to them on the main thread. The providers
 * give the raw biz managers of the current config; nothing is read from them until bindListeners.
 */
class AudioRecordListenerDispatcher(
    private val passportManagerProvider: () -> BizPassportManager?,
    private val onlineStateManagerProvider: () -> BizOnlineStateManager?,
    private val orderServingManagerProvider: () -> BizOrderServingManager?,
    private val ttsServiceProvider: () -> BizTtsService?
) {
    private val main = Handler(Looper.getMainLooper())
    /**
     * Copy-on-write sets ignore duplicates and let listeners be added or removed while a dispatch
     * iterates its snapshot.
     */
    private val durationListeners = CopyOnWriteArraySet<AudioRecordDurationListener>()
    private val errorListeners = CopyOnWriteArraySet<AudioRecordErrorListener>()
    private val stateListeners = CopyOnWriteArraySet<AudioRecordStateListener>()
    private val uploadListeners = CopyOnWriteArraySet<AudioRecordUploadListener>()
    private val bizObservers = CopyOnWriteArraySet<(Boolean) -> Unit>()
    private var loginListener: ((Boolean) -> Unit)? = null
    private var errorPrompt: AudioRecordErrorListener? = null
    /**
     * The manager the login listener is on now, kept so the next bind can detach it.
     */
    private var boundPassport: BizPassportManager? = null

    /** Creates, once, the login listener (forwards to the biz observers) and the error prompt (spoken during a trip). */
    fun prepareListeners() {
        if (loginListener == null) {
            // Each login change is re-posted to the main thread before the observers run.
            loginListener = { isLogin -> main.post { bizObservers.forEach { it(isLogin) } } }
        }
        if (errorPrompt == null) {
            // It ignores the error's code and message and speaks the same fixed prompt only when
            // all three checks hold. A null provider result counts as false, so nothing is spoken
            // while logged out, offline or without a serving order.
            errorPrompt = AudioRecordErrorListener { _, _ ->
                if (passportManagerProvider()?.isLogin() == true &&
                    onlineStateManagerProvider()?.isOnline() == true &&
                    orderServingManagerProvider()?.getServingOrderId() != null
                ) {
                    ttsServiceProvider()?.speak("行程录音异常，请检查麦克风")
                }
            }
        }
    }

    /** Adds the error prompt and moves the login listener to the current passport manager. */
    @Synchronized
    fun bindListeners() {
        // Being a set, the prompt is added once however often this runs.
        errorPrompt?.let { errorListeners.add(it) }
        // Without prepareListeners there is no login listener, so binding stops here.
        val l = loginListener ?: return
        // Detaching from the old manager first means the listener never sits on two managers;
        // rebinding the same manager removes it and adds it again.
        boundPassport?.removeLoginStateListener(l)
        boundPassport = passportManagerProvider()
        boundPassport?.addLoginStateListener(l)
    }

    fun addBizObserver(o: (isLogin: Boolean) -> Unit) {
        bizObservers.add(o)
    }

    fun addDurationListener(l: AudioRecordDurationListener) { durationListeners.add(l) }
    fun removeDurationListener(l: AudioRecordDurationListener) { durationListeners.remove(l) }
    fun addErrorListener(l: AudioRecordErrorListener) { errorListeners.add(l) }
    fun removeErrorListener(l: AudioRecordErrorListener) { errorListeners.remove(l) }
    fun addStateListener(l: AudioRecordStateListener) { stateListeners.add(l) }
    fun removeStateListener(l: AudioRecordStateListener) { stateListeners.remove(l) }
    fun addUploadListener(l: AudioRecordUploadListener) { uploadListeners.add(l) }
    fun removeUploadListener(l: AudioRecordUploadListener) { uploadListeners.remove(l) }

    /**
     * All dispatches share one handler, so a state and then an error dispatched from the same
     * thread reach listeners in that order.
     */
    fun dispatchDuration(ms: Long) {
        main.post { durationListeners.forEach { it.onDurationChanged(ms) } }
    }
    fun dispatchError(code: Int, msg: String) {
        main.post { errorListeners.forEach { it.onError(code, msg) } }
    }
    fun dispatchState(state: Int) {
        main.post { stateListeners.forEach { it.onStateChanged(state) } }
    }
    fun dispatchUpload(file: File, success: Boolean) {
        main.post { uploadListeners.forEach { it.onUploadResult(file, success) } }
    }
}
