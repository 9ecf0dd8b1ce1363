/*
 * Checks that the reporter's static methods record PTracker events with the expected track info,
 * indicator, success flag and message. The @Before hook empties PTracker.events, so each test
 * reads its events from index zero.
 */
package com.didi.casper.hummermodule

import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.PerformanceItem
import com.didi.crossplatform.track.model.TrackInfo
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HummerReporterTest {
    /**
     * The expected default track info; the config event instead carries info with only sdkVersion
     * and engineName set, so that expectation is built separately.
     */
    private val casperInfo = TrackInfo("0.4.4", "Hummer", "Casper", "Casper", "1.0.0", "Casper", "1.0.0")

    @Before
    fun clear() = PTracker.events.clear()

    @Test
    fun bundleAndConfigEventsCarryTheirInfo() {
        // The expected event shows a null error message turned into an empty string.
        HummerReporter.reportBundleDownloadEnd(true, null)
        HummerReporter.reportBundleUnzipStart()
        // With an errorMsg, the expected event is marked unsuccessful and carries that message.
        HummerReporter.reportConfigUpdateEnd(errorMsg = "timeout")
        val e = PTracker.events
        assertEquals(PTracker.Event(casperInfo, "report", EngineItem.CommonIndicator.DOWNLOAD_BUNDLE, true, ""), e[0])
        assertEquals(PTracker.Event(casperInfo, "report", EngineItem.CommonIndicator.UNZIP_BUNDLE), e[1])
        assertEquals(
            PTracker.Event(TrackInfo(sdkVersion = "0.4.4", engineName = "Hummer"), "report",
                EngineItem.CommonIndicator.UPDATE_CONFIG, false, "timeout"), e[2])
    }

    @Test
    fun interactionTimeIsElapsedAndSkippedWithoutPage() {
        // Both an empty and a null page URL must record nothing.
        HummerReporter.reportBizInteractionTime(System.currentTimeMillis() - 350, "")
        HummerReporter.reportBizInteractionTime(System.currentTimeMillis() - 350, null)
        assertTrue(PTracker.events.isEmpty())
        HummerReporter.reportBizInteractionTime(System.currentTimeMillis() - 350, "casper://p")
        val event = PTracker.events.single()
        assertEquals(PerformanceItem.CommonIndicator.INTERACTION_TIME, event.indicator)
        // The page URL is expected to be added to the default info, with every other field
        // unchanged.
        assertEquals(casperInfo.copy(pageUrl = "casper://p"), event.info)
        // Elapsed time is now minus a start 350 ms ago; the upper bound of 1350 leaves a second
        // for a slow run. The value must also be non-null.
        assertTrue(event.value!! in 350..1350)
    }
}
