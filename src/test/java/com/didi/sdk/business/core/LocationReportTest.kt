/*
 * Tests location reporting and its failure tracking against a local MockWebServer that is set as
 * the request base URL. LocationReportTrackUtil counts errors and tracks a tech_loc_report_fail
 * event carrying an err_type, but only while the kfdriver_mixing_err_report toggle is on, and once
 * per loc_report_err_count_down errors. Report rounds finish off the test thread, so tests poll
 * the tracked events with a timeout instead of asserting at once. setUp clears toggles, events and
 * the error counter and starts the server on the loopback address; tearDown stops it.
 */
package com.didi.sdk.business.core

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.locationreport.api.LocationReportManager
import com.didi.sdk.business.core.locationreport.utils.LocationReportTrackUtil
import com.didichuxing.apollo.sdk.ToggleCenter
import com.didichuxing.omega.sdk.Omega
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationReportTest {
    private val server = MockWebServer()
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        ContextProviderService.appContext = app
        ToggleCenter.clear()
        Omega.clearTrackedEvents()
        LocationReportTrackUtil.resetLocReportErrCount()
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        RequestEnvService.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() = server.shutdown()

    private fun failTypes() =
        Omega.getTrackedEvents().filter { it.eventId == "tech_loc_report_fail" }.map { it.allAttrs["err_type"] }

    /**
     * When n is null the toggle is turned off with no params; otherwise it is on with a countdown
     * of n.
     */
    private fun threshold(n: Int?) =
        ToggleCenter.setToggle("kfdriver_mixing_err_report", n != null, n?.let { mapOf<String, Any>("loc_report_err_count_down" to it) })

    /**
     * Polls every 20 ms for up to 5 s until count failure events exist, then returns whatever was
     * tracked, so a short list fails the assertion instead of hanging the test.
     */
    private fun awaitFailTypes(count: Int): List<Any?> {
        val end = System.currentTimeMillis() + 5000
        while (failTypes().size < count && System.currentTimeMillis() < end) Thread.sleep(20)
        return failTypes()
    }

    @Test
    fun tracksOnceEveryThresholdErrorsOnlyWhileTheToggleIsOn() {
        threshold(3)
        // Threshold 3 over 7 errors: events fire at the 3rd and 6th errors and the 7th stays
        // pending, giving two events.
        repeat(7) { LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_REPORT_EXCEPTION) }
        assertEquals(listOf<Any?>(2, 2), failTypes())

        threshold(null)
        // With the toggle off, five more errors add no event.
        repeat(5) { LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY) }
        assertEquals(2, failTypes().size)

        // One error already reaches the new threshold of 2, so errors from before are still
        // counted.
        threshold(2)
        LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY)
        assertEquals(3, failTypes().size)
        LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY)
        // resetLocReportErrCount clears the pending count, so the error after it stays below 2 and
        // adds no event.
        LocationReportTrackUtil.resetLocReportErrCount()
        LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY)
        assertEquals(3, failTypes().size)
    }

    @Test
    fun reportsTheLocationToTheDriverApiAndCountsEachKindOfFailure() {
        threshold(1)
        // Without the location permission no location is available, so the round fails as
        // LOC_EMPTY; with threshold 1, every failure is tracked.
        LocationReportManager.getInstance().onResume()
        assertEquals(listOf<Any?>(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY), awaitFailTypes(1))

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The granted permission and this GPS fix give the report its coordinates, which must
        // appear in the posted body as lat=39.9&lng=116.4 on the CMD path.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9; longitude = 116.4 })

        // A reply with a nonzero errno counts as a failed report and is tracked here as
        // ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED.
        server.enqueue(MockResponse().setBody("""{"errno":1,"errmsg":"busy"}"""))
        LocationReportManager.getInstance().onResume()
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/${LocationReportManager.CMD}", request.path)
        assertTrue(request.body.readUtf8().contains("lat=39.9&lng=116.4"))
        assertEquals(LocationReportTrackUtil.ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED, awaitFailTypes(2)[1])

        // An HTTP 500 is tracked the same way as an errno failure.
        server.enqueue(MockResponse().setResponseCode(500))
        LocationReportManager.getInstance().onResume()
        assertEquals(LocationReportTrackUtil.ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED, awaitFailTypes(3)[2])

        // With the server stopped the request throws, and that is tracked as the exception type.
        server.shutdown()
        LocationReportManager.getInstance().onResume()
        assertEquals(LocationReportTrackUtil.ERR_TYPE_REPORT_EXCEPTION, awaitFailTypes(4)[3])
    }

    @Test
    fun aSuccessfulRoundResetsTheErrorCount() {
        threshold(2)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER))
        // This leaves one error pending under threshold 2. The successful round with errno 0 must
        // clear it, so the next error is again the first one and nothing is tracked.
        LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY)
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        LocationReportManager.getInstance().onResume()
        server.takeRequest(5, TimeUnit.SECONDS)
        // takeRequest only confirms that the request arrived, so the sleep gives the background
        // round time to handle the reply before the next error is counted.
        Thread.sleep(300)
        LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY)
        assertEquals(0, failTypes().size)
    }
}
