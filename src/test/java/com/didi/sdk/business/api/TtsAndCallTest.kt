package com.didi.sdk.business.api

import android.app.Activity
import android.app.Application
import android.speech.tts.TextToSpeech
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TtsAndCallTest {
    @Test
    fun goingToTheBackgroundAsksForTheBackgroundAnnouncement() {
        AppBootstrap.getInstance().init(RuntimeEnvironment.getApplication())
        val types = ArrayList<Int>()
        TtsManager.getInstance().setListener(object : TtsManager.ITtsSpeakListener {
            override fun onSpeak(showType: Int) {
                types.add(showType)
            }
        })
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(types.isEmpty())
        controller.pause().stop()
        assertEquals(listOf(2), types)
    }

    @Test
    fun speakWaitsForTheEngineThenSpeaks() {
        ContextProviderService.appContext = RuntimeEnvironment.getApplication()
        CallService.getInstance().speak("hello", 0)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertNull(tts.lastSpokenText)
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("hello", tts.lastSpokenText)
        CallService.getInstance().speak("again", 1)
        assertEquals("again", tts.lastSpokenText)
        assertEquals(TextToSpeech.QUEUE_FLUSH, tts.queueMode)
    }
}
