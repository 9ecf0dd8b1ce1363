/*
 * Robolectric tests for the audio recorder service that AudioRecorderInitHelper exposes. One
 * checks that app start-up has already built and initialized an AudioRecordServiceProviderImpl.
 * The other checks that each finished recording file is posted to a local MockWebServer. A failed
 * upload keeps its file, a successful one deletes it, and resumeUploadTasks retries what was kept.
 * Login, online state and the server are undone in tearDown.
 */
package com.peltelin.driver.app.third.audiorecorder

import android.Manifest
import android.os.Looper
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordServiceProviderImpl
import com.peltelin.driver.app.DriverApp
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetAddress
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AudioRecorderInitHelperTest {
    /**
     * JUnit creates a new test instance per test, so each test gets its own server.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() {
        DriverInfoService.getInstance().logout()
        CarStatusManager.getInstance().setState(OnlineStateBusinessServiceProvider.State.OFFLINE)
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
    fun eachFinishedFileIsPostedToTheDriverApi() {
        // Responses are served in order: the slice upload gets 500, and the stop upload and the
        // retry each get a plain 200.
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse())
        server.enqueue(MockResponse())
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        // Uploads are built under this base, so the path below is /driver/dUploadTripAudio.
        RequestEnvService.getInstance().baseUrl = server.url("/driver").toString()
        // Login, online state and RECORD_AUDIO are all set before startRecord.
        DriverInfoService.getInstance().login("p9", null, null)
        CarStatusManager.getInstance().setState(OnlineStateBusinessServiceProvider.State.ONLINE)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val service = AudioRecorderInitHelper.service
        val results = mutableListOf<Pair<File, Boolean>>()
        service.registerRecordUploadListener { file, ok -> results.add(file to ok) }

        service.startRecord()
        Thread.sleep(5) // file names carry their start millisecond
        // Slicing closes the current file and uploads it; that upload meets the 500.
        service.sliceAudioFile()
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/driver/dUploadTripAudio", request.path)
        // The upload body carries the logged-in id.
        assertTrue(request.body.readUtf8().contains("p9"))
        awaitResults(results, 1)
        service.stopRecord()
        awaitResults(results, 2)
        // Results arrive in order: the sliced file fails first, then the stopped file succeeds.
        val (sliced, stopped) = results.map { it.first }
        assertEquals(listOf(false, true), results.map { it.second })
        assertTrue(sliced.exists()) // a 500 keeps the file
        assertFalse(stopped.exists())
        // The retry sends the kept file again and gets the third response, a 200, so it reports
        // true and deletes the file; the server has then seen three requests.
        service.resumeUploadTasks()
        awaitResults(results, 3)
        assertEquals(sliced to true, results[2])
        assertFalse(sliced.exists())
        assertEquals(3, server.requestCount)
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, about five seconds, and idles the main looper each
     * round so main-thread callbacks run. On timeout it returns quietly and lets the assertions
     * that follow fail.
     */
    private fun awaitResults(results: List<*>, n: Int) {
        repeat(250) {
            if (results.size >= n) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
