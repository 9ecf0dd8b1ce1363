/*
 * Robolectric tests for small app utilities. They cover HtmlUtils emptiness and equality rules and
 * its markup builders, and the default attributes OrderEventReporter adds to tracked events. They
 * also cover TextLookup over app string resources, and SmsChangeWatcher reading a test SMS
 * provider when conversation changes are notified. Tests that set shared state (ThemeConfig,
 * OrderStore, the provider rows) set it back or clear it themselves.
 */
package com.peltelin.driver.util

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import com.didi.sdk.business.api.ThemeConfig
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.order_serving.OrderStore
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {

    @Test
    fun htmlUtilsRules() {
        // Null, empty, blank and the literal text 'null' all count as empty.
        listOf(null, "", "  ", "null").forEach { assertTrue(HtmlUtils.isEmpty(it)) }
        assertFalse(HtmlUtils.isEmpty("a"))
        assertTrue(HtmlUtils.isEqual(null, null))
        assertFalse(HtmlUtils.isEqual(null, "a"))
        assertFalse(HtmlUtils.isEqual("a", null))
        // Text before the braces is wrapped in bold, the braced text in three nested small tags,
        // and the text after the braces in bold; that last part is empty here, which gives the
        // trailing empty bold pair.
        assertEquals("<b>Total</b><small><small><small>3 km</small></small></small><b></b>", HtmlUtils.toSmallMarkup("Total{3 km}"))
        // Gives the text before and inside the first braces and drops the rest; 'a' with no braces
        // gives 'a' and null, while 'abcd' with no braces still gives 'ab' and 'cd'.
        assertArrayEquals(arrayOf("ab", "cd"), HtmlUtils.splitBraces("ab{cd}ef"))
        assertArrayEquals(arrayOf("a", null), HtmlUtils.splitBraces("a"))
        assertArrayEquals(arrayOf("ab", "cd"), HtmlUtils.splitBraces("abcd"))
        // An eight-digit ARGB color is used without its alpha part, so #80FF0000 becomes #FF0000;
        // braces become a font tag and a newline becomes <br>.
        ThemeConfig.getInstance().setThemeColor("#80FF0000")
        assertEquals("a<font color='#FF0000'>b</font><br>c", HtmlUtils.applyThemeColor("a{b}\nc"))
        // A three-digit color is not used and the output falls back to #46648C, which the test
        // then restores as the theme color.
        ThemeConfig.getInstance().setThemeColor("#FFF")
        assertEquals("<font color='#46648C'>b</font>", HtmlUtils.applyThemeColor("{b}"))
        ThemeConfig.getInstance().setThemeColor("#46648C")
    }

    /**
     * Attributes of the last event the tracker recorded.
     */
    private fun lastAttrs(): Map<String, Any?> = Omega.getTrackedEvents().last().allAttrs

    @Test
    fun orderEventReporterFillsOnlyAbsentDefaults() {
        OrderStore.setCurrentOrder(null)
        OrderEventReporter.report("e1")
        // With no current order, order_id and order_status are the string 'null', and app_vcode is
        // added as 367.
        assertEquals("null", lastAttrs()["order_id"])
        assertEquals("null", lastAttrs()["order_status"])
        assertEquals(367, lastAttrs()["app_vcode"])

        // The current order fills order_id, but a caller's order_status of 9 wins over the order's
        // 4; the category argument becomes the category attribute.
        OrderStore.setCurrentOrder(NOrderInfo().apply { mOrderId = "o7"; mStatus = 4 })
        OrderEventReporter.report("e2", "cat", hashMapOf<String, Any>("order_status" to 9))
        assertEquals("o7", lastAttrs()["order_id"])
        assertEquals(9, lastAttrs()["order_status"])
        assertEquals("cat", lastAttrs()["category"])

        // Passing an orderid key stops the default order_id from being added; the current order is
        // then cleared.
        OrderEventReporter.report("e3", hashMapOf<String, Any>("orderid" to "x"))
        assertFalse(lastAttrs().containsKey("order_id"))
        OrderStore.setCurrentOrder(null)
    }

    @Test
    fun textLookupReadsTheAppTexts() {
        // lookup resolves a string resource by name and gives null for an unknown name.
        assertEquals("Messages", TextLookup.lookup("hh_msg_box_title"))
        assertNull(TextLookup.lookup("no_such_text"))
    }

    /**
     * Provider registered below under the 'sms' authority; it serves the shared rows in list
     * order, so the test puts the newest row first. The rows live in the companion object so the
     * test can change them without a provider reference.
     */
    class SmsProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("_id", "address", "date", "body")).apply { rows.forEach { addRow(it) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

        companion object {
            val rows = ArrayList<Array<Any?>>()
        }
    }

    @Test
    fun smsWatcherPassesTheNewestSmsWhenNewOnesArrive() {
        SmsProvider.rows.clear()
        SmsProvider.rows.add(arrayOf(1, "10086", 1000L, "old"))
        Robolectric.setupContentProvider(SmsProvider::class.java, "sms")
        val bodies = ArrayList<String>()
        val watcher = SmsChangeWatcher()
        // The callback gets a cursor; this one reads the body column.
        watcher.startWatching { bodies.add(it.getString(it.getColumnIndexOrThrow("body"))) }
        val conversations = Uri.parse("content://mms-sms/conversations")
        val resolver = DriverApp.getInstance().contentResolver

        // With only the old row present, a change notification calls back nothing.
        resolver.notifyChange(conversations, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), bodies)

        // A newer row (date 2000 against 1000) at index 0 is passed once; a second notification
        // with no new row passes nothing more.
        SmsProvider.rows.add(0, arrayOf(2, "10086", 2000L, "code 1234"))
        resolver.notifyChange(conversations, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("code 1234"), bodies)
        resolver.notifyChange(conversations, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("code 1234"), bodies)

        // After stopWatching, notifications no longer reach the callback.
        watcher.stopWatching()
        resolver.notifyChange(conversations, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, bodies.size)
    }
}
