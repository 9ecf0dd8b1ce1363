/*
 * Robolectric checks on small core helpers: the URL parameter builder, text colouring, the hosts
 * behind HomeParams, permission strings read from resources, and how StorageLogger routes messages
 * between a shared tag and logcat. They also cover the key-report service locators and the
 * permission description overlay. setUp makes the test application the shared context before each
 * test. Tests that change shared state, such as HostResolver's server or the debuggable flag, set
 * it back before they end.
 */
package com.didi.sdk.business.core

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.didi.map.lib.permission.MapPermissionDescUtil
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.HostResolver
import com.didi.sdk.business.core.home.util.ColorTextUtil
import com.didi.sdk.business.core.home.util.HomeParams
import com.didi.sdk.business.core.home.util.UrlBuilder
import com.didi.sdk.foundation.permission.KFPermissionConstants
import com.didi.sdk.foundation.storage.log.StorageLogger
import com.didi.sdk.keyreport.userexp.UserExpCarCircleServiceLocator
import com.didi.sdk.keyreport.userexp.UserExpCommentServiceLocator
import com.didi.sdk.keyreport.userexp.UserParticipationServiceLocator
import com.peltelin.driver.R
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreUtilsTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        ContextProviderService.appContext = app
    }

    @Test
    fun urlBuilderAppendsEncodedPairsAndSkipsEmptyOnes() {
        // The first pair starts with '?' and later pairs with '&'. With encoding on, a space
        // becomes %20, so base a with k and x gives a?k=a%20b&x=1.
        assertEquals("a?k=a%20b&x=1", UrlBuilder("a").appendParam("k", "a b", true).appendParam("x", "1").getUrl())
        // An empty key and a null value are both skipped. Because the base already has a query,
        // the next pair starts with '&'. Without encoding, the plus sign is kept as it is.
        assertEquals("a?x=1&y=+", UrlBuilder("a?x=1").appendParam("", "v").appendParam("k", null).appendParam("y", "+").getUrl())
        // With an empty base no '?' is written, and encoding turns + into %2B.
        assertEquals("k=%2B", UrlBuilder("").appendParam("k", "+", true).getUrl())
    }

    @Test
    fun colorizeColoursTheWholeText() {
        // All seven characters of "fare 12" get one ForegroundColorSpan in the colour #46648C, so
        // the span runs from 0 to 7; null input gives null.
        val text = ColorTextUtil.colorize("fare 12") as Spanned
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals(Color.parseColor("#46648C"), span.foregroundColor)
        assertEquals(0 to 7, text.getSpanStart(span) to text.getSpanEnd(span))
        assertNull(ColorTextUtil.colorize(null))
    }

    @Test
    fun homeParamsHostsResolveToTheConfiguredServer() {
        // server is set without a trailing slash, yet both URLs come back with one and keep their
        // paths.
        HostResolver.getInstance().server = "http://127.0.0.1:8080"
        assertEquals("http://127.0.0.1:8080/biz-api/v1/driver/", HomeParams.driverApiUrl)
        assertEquals("http://127.0.0.1:8080/", HomeParams.payHost)
        // Reset because HostResolver's server is shared by every test.
        HostResolver.getInstance().server = null
    }

    @Test
    fun permissionTextsComeFromTheAppResources() {
        assertEquals(app.getString(R.string.kf_camera_permission_tips_window_title), KFPermissionConstants.getCameraWindowTitle())
        assertEquals(app.getString(R.string.kf_mic_permission_tips_dialog_content_for_trip_check), KFPermissionConstants.getMicDialogContentForTrip())
        assertEquals(app.getString(R.string.kf_loc_toggle_tips_dialog_title_for_off), KFPermissionConstants.getLocationToggleOffDialogTitle())
    }

    @Test
    fun storageLoggerUsesTheBusinessLogOrLogcatOnlyInDebug() {
        ShadowLog.clear()
        // With the flag false, debug text goes to the BusinessLog tag as tag plus message, and
        // errors go to logcat under their own tag. With the flag true, nothing is written while
        // the app is not debuggable.
        StorageLogger.debugLog("Store", "saved", false)
        StorageLogger.errorLog("Store", "failed", null, false)
        StorageLogger.debugLog("Sys", "hidden", true)
        assertEquals("Store saved", ShadowLog.getLogsForTag("BusinessLog").single().msg)
        assertEquals("failed", ShadowLog.getLogsForTag("Store").single().msg)
        assertTrue(ShadowLog.getLogsForTag("Sys").isEmpty())

        // Setting FLAG_DEBUGGABLE lets flagged messages through under their own tag. The flag is
        // cleared again at the end so later tests see a non-debuggable app.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        StorageLogger.debugLog("Sys", "shown", true)
        StorageLogger.errorLog("Sys", "boom", IllegalStateException(), true)
        assertEquals(listOf("shown", "boom"), ShadowLog.getLogsForTag("Sys").map { it.msg })
        app.applicationInfo.flags = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
    }

    @Test
    fun keyReportLocatorsAreSingletonsBuildingFreshRepositories() {
        // instance() returns the same locator every time, but each
        // getUserParticipationServiceLocator call builds a new object whose api is a dynamic
        // proxy.
        val locator = UserParticipationServiceLocator.instance()
        assertSame(locator, UserParticipationServiceLocator.instance())
        val first = locator.getUserParticipationServiceLocator(app)
        assertNotSame(first, locator.getUserParticipationServiceLocator(app))
        assertTrue(java.lang.reflect.Proxy.isProxyClass(first.api.javaClass))
        assertNotNull(UserExpCommentServiceLocator.instance().getCommentServiceLocator(app).api)
        assertNotNull(UserExpCarCircleServiceLocator.instance().getCarCircleServiceLocator(app).api)
    }

    @Test
    fun permissionDescIsShownOnlyWithBothTextsAndHiddenAgain() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val decor = activity.window.decorView as ViewGroup
        val before = decor.childCount
        // An empty description, and a context that is not an activity, both leave the decor
        // untouched; only an activity with both texts adds one child view.
        MapPermissionDescUtil.showPermissionDesc(activity, "Location", "")
        MapPermissionDescUtil.showPermissionDesc(app, "Location", "Used for orders")
        assertEquals(before, decor.childCount)
        MapPermissionDescUtil.showPermissionDesc(activity, "Location", "Used for orders")
        assertEquals(before + 1, decor.childCount)
        assertEquals("Used for orders", decor.findViewById<TextView>(com.didi.map.lib.R.id.permission_desc)!!.text.toString())
        MapPermissionDescUtil.hidePermissionDesc()
        assertEquals(before, decor.childCount)

        // The in-parent variant adds its view to the given parent and removes it from there, not
        // from the window decor.
        val parent = FrameLayout(activity)
        MapPermissionDescUtil.showPermissionDescInParent(activity, "Mic", "Records trips", parent)
        assertEquals(1, parent.childCount)
        MapPermissionDescUtil.hidePermissionDescInParent(parent)
        assertEquals(0, parent.childCount)
    }
}
