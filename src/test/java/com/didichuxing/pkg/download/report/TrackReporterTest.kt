/*
 * Checks TrackReporter's event extras and its engine start and end tracking, with
 * TestPkgDownloadProvider supplying the host values it reads. Every extra map carries o_xenv taken
 * from the provider. o_pkgtype is added only when the package type is non-empty. Tracked events
 * land in PTracker.events, tagged with the module's TrackerInfo.
 */
package com.didichuxing.pkg.download.report

import android.app.Application
import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.TrackerInfo
import com.didichuxing.pkg.download.config.PkgDownloadProvider
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Listed in the test META-INF/services, as a host would inject it. */
class TestPkgDownloadProvider : PkgDownloadProvider {
    override fun getApplication(): Application = RuntimeEnvironment.getApplication()
    override fun getHttpAdapter(): IHttpAdapter? = null
    override fun getCityId(): String? = null
    override fun getToken(): String? = null
    /**
     * This is the only provider value the assertions depend on; it becomes o_xenv in every extra
     * map.
     */
    override fun getXenv(): String = "xenv-test"
    /**
     * A Logger that has only its default methods.
     */
    override fun getLogger(): Logger = object : Logger {}
    override fun getUpdateHost(): String? = null
    override fun pollInterval(): Int? = null
}

@RunWith(RobolectricTestRunner::class)
class TrackReporterTest {
    @Test
    fun extraMapAndTrackerInfo() {
        assertEquals(hashMapOf<String, Any>("o_pkgtype" to "h5", "o_xenv" to "xenv-test"), TrackReporter.getExtraMap("h5"))
        assertEquals(hashMapOf<String, Any>("o_xenv" to "xenv-test"), TrackReporter.getExtraMap(null))
        // An empty package type is treated the same as null: the map gets no o_pkgtype key.
        assertEquals(hashMapOf<String, Any>("o_xenv" to "xenv-test"), TrackReporter.getExtraMap(""))

        // Cleared so the list holds only the two events tracked below.
        PTracker.events.clear()
        // The package type is empty, so each event's extra holds only o_xenv.
        val tracker = TrackReporter.track("m", "", null)
        TrackReporter.trackNoPkgCommonEngineStart(tracker, EngineItem.CommonIndicator.UNZIP_BUNDLE)
        TrackReporter.trackNoPkgCommonEngineEnd(tracker, EngineItem.CommonIndicator.DOWNLOAD_BUNDLE, false)
        val info = TrackerInfo(platform = "Offline", sdkVersion = "1.7.0", moduleName = "m")
        val env = mapOf<String, Any>("o_xenv" to "xenv-test")
        // The end event carries the false passed in, followed by an empty string and 0 that
        // trackNoPkgCommonEngineEnd supplies on its own.
        assertEquals(
            listOf(
                PTracker.Event(info, "engineStart", EngineItem.CommonIndicator.UNZIP_BUNDLE, extra = env),
                PTracker.Event(info, "engineEnd", EngineItem.CommonIndicator.DOWNLOAD_BUNDLE, false, "", 0, extra = env)
            ),
            PTracker.events)
    }
}
