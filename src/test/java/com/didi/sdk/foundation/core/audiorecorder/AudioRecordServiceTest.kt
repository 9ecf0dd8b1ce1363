/*
 * Drives the audio record service through its public API. One Fakes object stands in for every
 * business manager and records what the service asks of it. Listeners added in setUp collect state
 * changes, durations, error codes and upload results. Each test calls init with a flag and the
 * fakes, grants or denies the microphone permission on the application shadow, and moves recording
 * forward by advancing the main looper's clock. The tests cover repeat init and switching to new
 * managers, refusal before init or without permission, timed recording and upload, pause and
 * logout, the disabled flag, slicing and retrying uploads, and permission checks.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener.Companion.STATE_IDLE
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener.Companion.STATE_PAUSED
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener.Companion.STATE_RECORDING
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.BizAudioUploader
import com.didi.sdk.foundation.core.audiorecorder.api.BizEventTracker
import com.didi.sdk.foundation.core.audiorecorder.api.BizLogger
import com.didi.sdk.foundation.core.audiorecorder.api.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.BizTtsService
import com.didi.sdk.foundation.core.audiorecorder.api.BizViewService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration

/** Biz managers that keep what the service asks of them. */
private class Fakes : BizPassportManager, BizOnlineStateManager, BizOrderServingManager, BizTtsService,
    BizEventTracker, BizLogger, BizViewService, BizAudioUploader {
    var online = true
    /**
     * Used as the order_id upload parameter. When it is null, the upload shows "none" instead.
     */
    var orderId: String? = "o1"
    /**
     * Decides the result handed to each upload callback. A false result leaves the recorded file
     * on disk for a later retry.
     */
    var uploadOk = false
    /**
     * Kept so a test can fire a logout and can check that a new init removes the old listener.
     */
    val loginListeners = mutableListOf<(Boolean) -> Unit>()
    val spoken = mutableListOf<String>()
    val logs = mutableListOf<String>()
    val guides = mutableListOf<FragmentActivity>()
    val uploads = mutableListOf<Pair<File, Map<String, String>>>()

    override fun isLogin() = true
    override fun getDriverId() = "d7"
    override fun addLoginStateListener(l: (Boolean) -> Unit) { loginListeners.add(l) }
    override fun removeLoginStateListener(l: (Boolean) -> Unit) { loginListeners.remove(l) }
    override fun isOnline() = online
    override fun getServingOrderId() = orderId
    override fun speak(text: String) { spoken.add(text) }
    override fun trackEvent(eventId: String, params: Map<String, Any?>) {}
    override fun log(msg: String) { logs.add(msg) }
    override fun showMicPermissionGuide(activity: FragmentActivity, scene: Int) { guides.add(activity) }
    /**
     * Records the call, then answers at once with uploadOk, so an upload finishes before this
     * method returns.
     */
    override fun upload(file: File, params: Map<String, String>, callback: (success: Boolean) -> Unit) {
        uploads.add(file to params)
        callback(uploadOk)
    }

    /**
     * The same object fills all eight manager slots.
     */
    fun managers() = AudioRecordServiceConfig.BizManagers(this, this, this, this, this, this, this, this)
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioRecordServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val fakes = Fakes()
    /**
     * JUnit builds a new test object for each test, so every test starts with an uninitialized
     * service and empty lists.
     */
    private val service = AudioRecordServiceProviderImpl()
    private val states = mutableListOf<Int>()
    private val durations = mutableListOf<Long>()
    private val errors = mutableListOf<Int>()
    private val uploaded = mutableListOf<Pair<String, Boolean>>()

    @Before
    fun setUp() {
        // Listeners are added before init, so a start refused before init must leave them
        // untouched.
        service.registerRecordStateListener { states.add(it) }
        service.registerRecordDurationListener { durations.add(it) }
        service.registerRecordErrorListener { code, _ -> errors.add(code) }
        service.registerRecordUploadListener { f, ok -> uploaded.add(f.name to ok) }
    }

    /**
     * A false flag makes a start fail with ERROR_DISABLED, as
     * refusedStartReportsErrorAndPromptsDuringTrip shows.
     */
    private fun init(flag: Boolean = true, f: Fakes = fakes) =
        service.init(AudioRecordConfig(), AudioRecordServiceConfig(app, flag, f.managers()))

    /**
     * With 0 ms this runs only the tasks already due. A larger value advances the looper clock,
     * which drives the recording timers.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun recordDir() = File(app.filesDir, "audio_record")

    @Test
    fun initWiresOnceAndRedirectsOnNewConfig() {
        assertFalse(service.isInitialized())
        init()
        assertTrue(service.isInitialized())
        // The first init logs two lines and adds one login listener. A repeat init with the same
        // managers logs nothing more.
        assertEquals(2, fakes.logs.size)
        assertEquals(1, fakes.loginListeners.size)
        init()
        assertEquals(2, fakes.logs.size)

        val other = Fakes()
        // New managers move the login listener from the old fakes to the new ones, and only the
        // new fakes get init's two log lines.
        init(f = other)
        assertEquals(2, fakes.logs.size)
        assertEquals(2, other.logs.size)
        assertTrue(fakes.loginListeners.isEmpty())
        assertEquals(1, other.loginListeners.size)
    }

    @Test
    fun startIsRefusedBeforeInitOrWithoutPermission() {
        ShadowLog.clear()
        // Before init, a start writes one line under the AudioRecord log tag and does not begin
        // recording.
        service.startRecord(1000)
        idle()
        assertEquals(1, ShadowLog.getLogsForTag("AudioRecord").size)
        assertFalse(service.isRecording())

        init()
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        service.startRecord()
        idle()
        // drop(2) skips init's two log lines, leaving only the line for the refused start, while
        // no state or error is reported.
        assertEquals(listOf("触发开始录音失败（无麦克风权限）"), fakes.logs.drop(2))
        assertTrue(states.isEmpty() && errors.isEmpty())
    }

    @Test
    fun recordsForTheGivenTimeThenStopsAndUploads() {
        init()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        fakes.uploadOk = true
        // With a 3000 ms limit, durations tick every 1000 ms: 1000, 2000, 3000. Recording then
        // stops to IDLE and uploads once.
        service.startRecord(3000)
        assertTrue(service.isRecording())
        assertEquals(listOf("行程录音已开启"), fakes.spoken)
        idle(3000)
        assertFalse(service.isRecording())
        assertEquals(listOf(STATE_RECORDING, STATE_IDLE), states)
        assertEquals(listOf(1000L, 2000L, 3000L), durations)
        assertEquals(1, fakes.uploads.size)
        val (file, params) = fakes.uploads[0]
        assertEquals(recordDir(), file.parentFile)
        // start_time is removed because it depends on the clock. The rest comes from getDriverId
        // "d7" and orderId "o1".
        assertEquals(mapOf("driver_id" to "d7", "order_id" to "o1"), params - "start_time")
        assertEquals(listOf(file.name to true), uploaded)
        // A successful upload deletes its file.
        assertFalse(file.exists())
    }

    @Test
    fun pauseResumeStopAndLogoutStop() {
        init()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        service.startRecord()
        // 500 ms of recording, then 5000 ms paused that do not count, then 1000 ms more, so the
        // last duration is 1500.
        idle(500)
        service.pauseRecord()
        assertFalse(service.isRecording())
        idle(5000)
        service.startRecord()
        idle(1000)
        service.stopRecord()
        idle()
        assertEquals(listOf(STATE_RECORDING, STATE_PAUSED, STATE_RECORDING, STATE_IDLE), states)
        assertEquals(1500L, durations.last())

        service.startRecord()
        // Firing the login listeners with false stops the recording and ends in IDLE.
        fakes.loginListeners.forEach { it(false) }
        idle()
        assertFalse(service.isRecording())
        assertEquals(STATE_IDLE, states.last())
    }

    @Test
    fun refusedStartReportsErrorAndPromptsDuringTrip() {
        // orderId is still "o1" here. Besides the error, exactly one prompt is spoken.
        init(flag = false)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        service.startRecord()
        idle()
        assertEquals(listOf(AudioRecordErrorListener.ERROR_DISABLED), errors)
        assertEquals(1, fakes.spoken.size)
        assertFalse(service.isRecording())
    }

    @Test
    fun sliceUploadsEachFileAndResumeRetriesFailedOnes() {
        init()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        service.startRecord()
        idle(100)
        // Cleared before slicing, so the first file carries "o1" and the second carries "none".
        fakes.orderId = null
        // Slicing closes one file and keeps recording, with no extra state change.
        service.sliceAudioFile()
        assertTrue(service.isRecording())
        idle(100)
        service.stopRecord()
        idle()
        assertEquals(listOf(STATE_RECORDING, STATE_IDLE), states)
        assertEquals(listOf("o1", "none"), fakes.uploads.map { it.second["order_id"] })
        assertEquals(listOf(false, false), uploaded.map { it.second })
        // Both uploads failed, so both files stay in the record directory.
        assertEquals(2, recordDir().listFiles()!!.size)

        fakes.uploadOk = true
        val heard = mutableListOf<Boolean>()
        val l = AudioRecordUploadListener { _, ok -> heard.add(ok) }
        service.registerRecordUploadListener(l)
        // The retry succeeds for both kept files, reports true twice and empties the directory.
        service.resumeUploadTasks()
        idle()
        assertEquals(listOf(true, true), heard)
        assertEquals(0, recordDir().listFiles()!!.size)

        service.unregisterRecordUploadListener(l)
        service.startRecord()
        service.stopRecord()
        idle()
        assertEquals(2, heard.size)
        // The removed listener hears nothing new. The setUp listener totals 5: two failures, two
        // retries and one upload from the last start and stop.
        assertEquals(5, uploaded.size)
    }

    @Test
    fun micPermissionCheckAndRequest() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Boolean>()
        // Before init, check and request do nothing and never call back.
        service.checkMicPermission(0, activity) { results.add(it) }
        service.requestMicPermission(0, activity) { results.add(it) }
        assertFalse(service.isMicPermissionGranted())
        assertTrue(results.isEmpty())

        init()
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        // After init with the permission denied, the check answers false right away and shows the
        // guide once for the activity.
        service.checkMicPermission(0, activity) { results.add(it) }
        assertEquals(listOf(false), results)
        assertEquals(listOf(activity), fakes.guides)

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        service.requestMicPermission(0, controller.get()) { results.add(it) }
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(controller.get()).lastRequestedPermission.requestedPermissions[0])
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // After the grant, taking the activity through pause and resume brings the pending request
        // its true result.
        controller.pause().resume()
        assertEquals(listOf(false, true), results)
        assertTrue(service.isMicPermissionGranted())
    }
}
