/*
 * Checks that CallService.speak holds the text until the TextToSpeech engine reports success and
 * then speaks it. A later call is spoken at once in flush mode, replacing anything queued.
 */
package com.didi.sdk.business.api

import android.app.Application
import android.speech.tts.TextToSpeech
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TtsAndCallTest {
    @Test
    fun speakWaitsForTheEngineThenSpeaks() {
        ContextProviderService.appContext = RuntimeEnvironment.getApplication()
        CallService.getInstance().speak("hello", 0)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Nothing is spoken before onInit; the first text is held until the engine is ready.
        assertNull(tts.lastSpokenText)
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("hello", tts.lastSpokenText)
        CallService.getInstance().speak("again", 1)
        assertEquals("again", tts.lastSpokenText)
        assertEquals(TextToSpeech.QUEUE_FLUSH, tts.queueMode)
    }
}
