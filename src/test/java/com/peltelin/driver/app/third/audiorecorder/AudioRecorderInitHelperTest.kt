package com.peltelin.driver.app.third.audiorecorder

import android.Manifest
import android.os.Looper
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LifecycleManager
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordServiceProviderImpl
import com.didichuxing.apollo.sdk.ToggleCenter
import com.peltelin.driver.app.DriverApp
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AudioRecorderInitHelperTest {
    /** Starts with the audio upload toggle on, as a fetched toggle would be at start-up. */
    class ToggledApp : DriverApp() {
        override fun onCreate() {
            ToggleCenter.setToggle("driver_android_audio_upload_service", true, null)
            super.onCreate()
        }
    }

    private val server = MockWebServer()

    @After
    fun tearDown() {
        DriverInfoService.getInstance().logout()
        CarStatusManager.getInstance().setState(OnlineStateBusinessServiceProvider.State.OFFLINE)
        LifecycleManager.getInstance().setConfig(false)
        ToggleCenter.clear()
        server.shutdown()
    }

    @Test
    fun startUpInitsTheServiceFoundThroughTheSpi() {
        assertTrue(RuntimeEnvironment.getApplication() is DriverApp)
        val service = AudioRecorderInitHelper.service
        assertTrue(service is AudioRecordServiceProviderImpl)
        assertTrue(service.isInitialized())
    }

    @Test
    @Config(application = ToggledApp::class)
    fun aFinishedRecordingIsPostedToTheDriverApi() {
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse())
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        RequestEnvService.getInstance().baseUrl = server.url("/driver").toString()
        DriverInfoService.getInstance().login("p9", null, null)
        CarStatusManager.getInstance().setState(OnlineStateBusinessServiceProvider.State.ONLINE)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val service = AudioRecorderInitHelper.service
        val results = mutableListOf<Boolean>()
        service.registerRecordUploadListener { _, ok -> results.add(ok) }

        service.startRecord()
        service.stopRecord()
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/driver/dUploadTripAudio", request.path)
        assertTrue(request.body.readUtf8().contains("p9"))
        awaitResults(results, 1)
        service.resumeUploadTasks()
        awaitResults(results, 2)
        assertEquals(listOf(false, true), results)
        assertEquals(2, server.requestCount)
    }

    private fun awaitResults(results: List<Boolean>, n: Int) {
        repeat(250) {
            if (results.size >= n) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
