/*
 * Robolectric tests that start DriverApp and check what start-up leaves behind. They cover a
 * toggle that moves activity decor views onto a hardware layer, and how process exit and terminate
 * treat the push BusinessServiceProxy channel in a ':push' process compared with the main process.
 * They also cover opening the start activity named by a toggle, and a background text-to-speech
 * line spoken while online. All tests work on shared singletons (ToggleCenter, ProcessMonitor,
 * CarStatusManager, ServingConfig), so each one turns its toggles and states back off before it
 * ends. Work posted to ThreadUtil is waited for with drainBackground, both before and after
 * process creation is dispatched.
 */
package com.peltelin.driver.app

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import android.speech.tts.TextToSpeech
import android.view.View
import com.didi.sdk.business.api.CallService
import com.didi.sdk.business.api.ProcessMonitor
import com.didi.sdk.business.api.push.BusinessServiceProxy
import com.didi.sdk.business.api.serving.ServingConfig
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.State
import com.didi.sdk.tools.utils.ThreadUtil
import com.didichuxing.apollo.sdk.ToggleCenter
import com.peltelin.driver.ExtraConfigKeys
import com.peltelin.driver.R
import com.peltelin.driver.gray.net.GrayNetProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DriverAppStartTest {
    /**
     * Read on every access and cast to DriverApp, so a different application class in the manifest
     * fails with a cast error.
     */
    private val app get() = RuntimeEnvironment.getApplication() as DriverApp

    /**
     * Posts a countdown through ThreadUtil and waits up to ten seconds for it to run; the tests
     * treat background work posted earlier as done once it runs, and a timeout fails the test.
     */
    private fun drainBackground() {
        val latch = CountDownLatch(1)
        ThreadUtil.post { latch.countDown() }
        assertTrue(latch.await(10, TimeUnit.SECONDS))
    }

    /**
     * setup() takes a plain Activity through create, start and resume, so the app's activity
     * lifecycle callbacks have fired before the window is read.
     */
    private fun startActivity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun grayModeFollowsItsToggle() {
        ToggleCenter.setToggle(GrayNetProvider.TOGGLE, true, null)
        // With the toggle on, a new activity's decor view must be on a hardware layer; switching
        // it off must give the next activity no layer, and it leaves the toggle off for later
        // tests.
        assertEquals(View.LAYER_TYPE_HARDWARE, startActivity().window.decorView.layerType)
        ToggleCenter.setToggle(GrayNetProvider.TOGGLE, false, null)
        assertEquals(View.LAYER_TYPE_NONE, startActivity().window.decorView.layerType)
    }

    /**
     * Reads, by reflection, a private boolean field of the object held in the proxy's private
     * delegate field; it throws if either field name changes.
     */
    private fun channelFlag(name: String): Boolean {
        val proxy = BusinessServiceProxy.getInstance()
        val channel = BusinessServiceProxy::class.java.getDeclaredField("delegate").apply { isAccessible = true }.get(proxy)
        return channel.javaClass.getDeclaredField(name).apply { isAccessible = true }.getBoolean(channel)
    }

    @Test
    fun terminateAndExitActOnlyInTheMainProcess() {
        val proxy = BusinessServiceProxy.getInstance()
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Lists the current pid under the package name plus ':push', so the app sees itself as a
        // non-main process.
        shadowOf(am).setProcesses(listOf(ActivityManager.RunningAppProcessInfo("${app.packageName}:push", Process.myPid(), null)))
        proxy.onResume()
        proxy.setEnabled(false)
        ServingConfig.getInstance().setOfflineUploadEnabled(true)
        app.onTerminate()
        ProcessMonitor.getInstance().dispatchProcessExit(app)
        // In the non-main process, neither terminate nor exit may change the channel: it stays
        // active and disabled even with offline upload on.
        assertTrue(channelFlag("active"))
        assertFalse(channelFlag("enabled"))

        // The same pid is now listed under the bare package name, which makes this the main
        // process.
        shadowOf(am).setProcesses(listOf(ActivityManager.RunningAppProcessInfo(app.packageName, Process.myPid(), null)))
        ServingConfig.getInstance().setOfflineUploadEnabled(false)
        // In the main process, exit enables the channel only while offline upload is on: off
        // leaves it disabled, on enables it.
        ProcessMonitor.getInstance().dispatchProcessExit(app)
        assertFalse(channelFlag("enabled"))
        ServingConfig.getInstance().setOfflineUploadEnabled(true)
        ProcessMonitor.getInstance().dispatchProcessExit(app)
        assertTrue(channelFlag("enabled"))
        // Terminate in the main process deactivates the channel; offline upload is then set back
        // off.
        app.onTerminate()
        assertFalse(channelFlag("active"))
        ServingConfig.getInstance().setOfflineUploadEnabled(false)
    }

    @Test
    fun startOpensTheConfiguredStartTarget() {
        // Drains start-up work first, so the dispatch below is the only source of the started
        // activity.
        drainBackground()
        ToggleCenter.setToggle(ExtraConfigKeys.START_TARGET_ACTIVITY, true, mapOf("activity" to Activity::class.java.name))
        ProcessMonitor.getInstance().dispatchCreate(app)
        drainBackground()
        ToggleCenter.setToggle(ExtraConfigKeys.START_TARGET_ACTIVITY, false, null)
        // nextStartedActivity removes the latest start; its component must be the class named by
        // the toggle's 'activity' parameter.
        assertEquals(Activity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun backgroundTtsSpeaksOnceWhileOnlineFromTheSecondStart() {
        drainBackground()
        ProcessMonitor.getInstance().dispatchCreate(app)
        drainBackground()
        // The expected text is the string resource filled with DriverAppHelper.getTimeOfEntry(),
        // read after process creation has been dispatched.
        val expected = app.getString(R.string.hh_main_background_tts_for_android_q, DriverAppHelper.getTimeOfEntry())

        // Three activity stop cycles, one offline and then two online; the assertion below allows
        // exactly one matching utterance across all of them.
        CarStatusManager.getInstance().setState(State.OFFLINE)
        Robolectric.buildActivity(Activity::class.java).setup().stop()
        CarStatusManager.getInstance().setState(State.ONLINE)
        repeat(2) { Robolectric.buildActivity(Activity::class.java).setup().stop() }
        // Runs the main-looper tasks queued by the stops before the state goes back offline.
        shadowOf(Looper.getMainLooper()).idle()
        CarStatusManager.getInstance().setState(State.OFFLINE)

        // Reads the TextToSpeech from CallService's private tts field and reports a successful
        // init through its shadow before reading the spoken list.
        val tts = CallService::class.java.getDeclaredField("tts").apply { isAccessible = true }.get(CallService) as TextToSpeech
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals(1, shadowOf(tts).spokenTextList.count { it == expected })
    }
}
