/*
 * Speaks text through one lazily created platform TextToSpeech and sends call-status broadcasts
 * limited to this app's package. Requests made before the engine reports back are queued. On
 * success onInit speaks them all; on failure it drops them and clears the engine, so the next
 * speak creates a new one. speak and onInit share one lock, so the queue and the ready flag always
 * change together.
 */
package com.didi.sdk.business.api

import android.content.Intent
import android.speech.tts.TextToSpeech

/** Speaks texts with the platform TTS engine and broadcasts call events inside the app. */
object CallService {
    const val ACTION_CALL_STATUS = "com.didi.sdk.business.api.action.call_status"

    @JvmStatic
    fun getInstance(): CallService = this

    private var tts: TextToSpeech? = null
    private var ready = false
    private val pending = ArrayList<Pair<String, Int>>()

    /** priority 0 queues behind what is being spoken; any other value interrupts it. */
    @Synchronized
    fun speak(text: String, priority: Int) {
        if (ready) {
            say(text, priority)
            return
        }
        // Also queued when the engine exists but has not reported yet; onInit replays the queue in
        // order.
        pending.add(text to priority)
        if (tts == null) {
            tts = TextToSpeech(ContextProviderService.appContext) { status -> onInit(status) }
        }
    }

    @Synchronized
    private fun onInit(status: Int) {
        ready = status == TextToSpeech.SUCCESS
        if (ready) pending.forEach { say(it.first, it.second) } else tts = null
        pending.clear()
    }

    private fun say(text: String, priority: Int) {
        val mode = if (priority == 0) TextToSpeech.QUEUE_ADD else TextToSpeech.QUEUE_FLUSH
        // The text's hash is the utterance id, so equal texts get the same id.
        tts?.speak(text, mode, null, text.hashCode().toString())
    }

    fun notifyCall(event: String?, extra1: Int?, errorNo: Int?, extra2: String?, extra3: String?) {
        val context = ContextProviderService.appContext
        context.sendBroadcast(
            Intent(ACTION_CALL_STATUS).setPackage(context.packageName)
                .putExtra("event", event).putExtra("extra1", extra1).putExtra("error_no", errorNo)
                .putExtra("extra2", extra2).putExtra("extra3", extra3)
        )
    }
}
