/*
 * Checks launch-speed tracking. Splash sessions are stored in LaunchSessions only while the
 * feature is enabled. Facade stages and sessions are merged into one launch report event, and
 * launch types map to names. reset clears sessions and tracked events before each test. restore
 * turns the feature back on, so a test that disables it does not affect the next one.
 */
package com.didi.tools.performance.launch

import com.didi.tools.performance.LaunchSpeedFacade
import com.didi.tools.performance.PerformanceKeys
import com.didi.tools.performance.config.FeatureConfig
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchSpeedTest {
    @Before
    fun reset() {
        LaunchSessions.sessions.clear()
        OmegaSDK.clearTrackedEvents()
    }

    @After
    fun restore() {
        FeatureConfig.enabled = true
    }

    /**
     * Builds a splash session with the given times and starts it.
     */
    private fun splash(start: Long, end: Long) =
        SplashActivitySpeedSession.Builder().setActivityName("SplashActivity").setStartTime(start).setEndTime(end).start()

    @Test
    fun splashSessionIsRecordedOnceWhenEnabled() {
        FeatureConfig.enabled = false
        splash(1000, 1350)
        // While disabled, starting a session records nothing.
        assertTrue(LaunchSessions.sessions.isEmpty())

        FeatureConfig.enabled = true
        splash(1000, 1350)
        // The second splash session is ignored, so the stored duration stays 1350 − 1000 = 350.
        splash(0, 5000)
        val session = LaunchSessions.sessions["splash"]!!
        assertEquals(350L, session.duration)
        assertEquals("SplashActivity", session.pageName)
    }

    @Test
    fun facadeStagesAndSessionsGoIntoTheLaunchReport() {
        splash(1000, 1350)
        LaunchSpeedFacade.recordStage("init", 120)
        LaunchSpeedFacade.recordStage("home", 80)
        LaunchSpeedFacade.reportLaunch(mapOf<String, Any>(PerformanceKeys.LAUNCH_MODE to 1))
        LaunchSpeedFacade.reportPage(mapOf<String, Any>(PerformanceKeys.NAME to "home"))

        // The first two tracked events are the launch report, then the page report.
        val (launch, page) = OmegaSDK.getTrackedEvents()
        assertEquals(PerformanceKeys.TECH_DAGGER_LAUNCH, launch.eventId)
        assertEquals(1, launch.attrs[PerformanceKeys.LAUNCH_MODE])
        @Suppress("UNCHECKED_CAST") val stages = launch.attrs[PerformanceKeys.STAGES] as Map<String, Long>
        assertEquals(120L, stages["init"])
        // The total equals the sum of the stages, 120 + 80 = 200.
        assertEquals(stages.values.sum(), launch.attrs[PerformanceKeys.STAGES_TOTAL_DURATION])
        // The splash session's 350 appears under pages, splash, total cost.
        assertEquals(350L, ((launch.attrs[PerformanceKeys.PAGES] as Map<*, *>)["splash"] as Map<*, *>)[PerformanceKeys.TOTAL_COST])
        assertEquals(PerformanceKeys.TECH_DAGGER_PAGE, page.eventId)
        assertEquals("home", page.attrs[PerformanceKeys.NAME])
    }

    @Test
    fun launchTypeNames() {
        assertEquals("launch启动", PerformanceKeys.getLaunchTypeName(1))
        assertEquals("拉端启动", PerformanceKeys.getLaunchTypeName(2))
        assertEquals("自启动", PerformanceKeys.getLaunchTypeName(3))
        // Types 1 to 3 have names. 0 and 7 fall back to the unknown-launch name.
        assertEquals("未知启动", PerformanceKeys.getLaunchTypeName(0))
        assertEquals("未知启动", PerformanceKeys.getLaunchTypeName(7))
    }
}
