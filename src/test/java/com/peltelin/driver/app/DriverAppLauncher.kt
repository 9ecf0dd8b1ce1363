/*
 * Boots the real application under Robolectric and checks, one part at a time, that start-up
 * reached it. Main-thread work runs when the main looper is idled, and background work is waited
 * for through a ThreadUtil task. Each check hands a condition to started, which either fails the
 * test with the part's name or prints that name. After the start-up checks, the order broadcaster,
 * the gray style and the nav-back bar are driven by changing shared state and building a new
 * activity, and that state is reset afterwards.
 */
package com.peltelin.driver.app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.didi.casper.core.engine.CasperEngine
import com.didi.drouter.api.DRouter
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.core.locationreport.api.LocationReportManager
import com.didi.sdk.business.core.msg.api.MsgCenterManager
import com.didi.sdk.business.core.smartcall.api.SmartCallManager
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.tools.utils.ThreadUtil
import com.didi.tools.performance.LaunchSpeedFacade
import com.didi.tools.performance.scheme.LaunchTimeUploader
import com.didichuxing.afanty.params.util.FeedbackCacheDir
import com.didichuxing.apollo.sdk.ToggleCenter
import com.didichuxing.gallery.GalleryManager
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didiglobal.verify.VerifyInitializer
import com.peltelin.driver.R
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper
import com.peltelin.driver.app.third.core.SdkInitializer
import com.peltelin.driver.gray.net.GrayNetProvider
import com.peltelin.driver.order_serving.OrderStore
import com.peltelin.driver.other.startup.AppInitializer
import com.peltelin.driver.order_serving.StatusBroadcaster
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.smartcall.CallIngLayout
import com.peltelin.driver.util.NavBackHelper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Starts DriverApp as Robolectric creates it from the manifest, lets the start-up run (main looper
 * idled, background block awaited) and prints one line per part that the start set going.
 * Run it alone with: mvn -B test -Dtest=DriverAppLauncher
 */
@RunWith(RobolectricTestRunner::class)
class DriverAppLauncher {
    /**
     * assertTrue uses part as its failure message, so a false check names the part that didn't
     * start.
     */
    private fun started(part: String, running: Boolean) {
        assertTrue(part, running)
        println("started: $part")
    }

    @Test
    fun start() {
        // The cast fails if the manifest's application class is not DriverApp.
        val app = RuntimeEnvironment.getApplication() as DriverApp
        // Runs everything that start-up posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        val latch = CountDownLatch(1)
        // The checks below need the background start-up work to be finished. The latch is released
        // when ThreadUtil runs this task, and the test fails if that takes longer than 10 seconds.
        ThreadUtil.post { latch.countDown() }
        assertTrue(latch.await(10, TimeUnit.SECONDS))

        // Identity checks: the singleton and the SDK's app context must both be this very
        // instance.
        started("DriverApp, through ProcessMonitor", DriverApp.getInstance() === app)
        started("AppBootstrap (SDK app context)", ContextProviderService.getInstance().appContext === app)
        started("startup: Apollo toggles with the driver's extra info", ToggleCenter.fetch(emptyMap()).containsKey("car_level"))
        started("startup: launch-time uploader", LaunchTimeUploader.getInstance().context === app)
        // flag=0, so this route leaves the upload flag off.
        started("core: launch-time scheme at " + SdkInitializer.LAUNCH_TIME_SCHEME_PATH,
            DRouter.build("peltelin://driver" + SdkInitializer.LAUNCH_TIME_SCHEME_PATH + "?job_id=1&flag=0").start())
        started("base: feedback cache dir", FeedbackCacheDir.getFeedbackDir()!!.isDirectory)
        // 14 is the module count that CasperInitTest lists for each Hummer context.
        started("late: Casper engine with the Hummer bridge", CasperEngine.config != null && CasperEngine.createHummerContext().modules.size == 14)
        // Reporting the launch produces the last tracked event, whose stages attribute must
        // include the app-init stage.
        LaunchSpeedFacade.reportLaunch(emptyMap())
        started("background block: start-up tasks", (OmegaSDK.getTrackedEvents().last().attrs["stages"] as Map<*, *>).containsKey(AppInitializer.STAGE_APP_INIT))
        // started is a static field read by reflection, hence getBoolean(null).
        started("location reporting", LocationReportManager::class.java.getDeclaredField("started").run { isAccessible = true; getBoolean(null) })
        started("audio recorder service", AudioRecorderInitHelper.service.isInitialized())
        started("raw activity mode 2", BaseRawActivity.getMode() == 2)
        started("gallery", GalleryManager.getApplication() === app)
        started("verify", VerifyInitializer.getApplication() === app)
        started("message centre", MsgCenterManager.getInstance().provider!!.getCardFactory() != null)
        started("smart call with the in-call layout",
            SmartCallManager.getInstance().config!!.layoutFactory!!.createLayout(SecurityCallEntity()) is CallIngLayout)

        // Setting a current order must broadcast the status change with the order id. The order is
        // cleared right after so it doesn't stay in OrderStore.
        OrderStore.setCurrentOrder(NOrderInfo().apply { mOrderId = "o1"; mStatus = 3 })
        started("order status broadcaster", shadowOf(app).broadcastIntents.any {
            it.action == StatusBroadcaster.ACTION_ORDER_STATUS_CHANGED && it.getStringExtra(StatusBroadcaster.EXTRA_ORDER_ID) == "o1"
        })
        OrderStore.setCurrentOrder(null)

        // The nav-back state is set and the gray toggle switched on before the activity is built,
        // because both are read while it starts. The toggle goes off again once the activity
        // exists.
        NavBackHelper.getInstance().setState(1, "Back to navigation")
        ToggleCenter.setToggle(GrayNetProvider.TOGGLE, true, null)
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        ToggleCenter.setToggle(GrayNetProvider.TOGGLE, false, null)
        // The gray style shows up as a hardware layer on the page's decor view.
        started("gray style", page.window.decorView.layerType == View.LAYER_TYPE_HARDWARE)
        started("background block: nav-back bar", page.findViewById<TextView>(R.id.nav_back_tv)?.text == "Back to navigation")
        // Reset so the nav-back state doesn't outlive this test.
        NavBackHelper.getInstance().setState(0, null)
    }
}
