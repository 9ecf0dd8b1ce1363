/*
 * Checks under Robolectric that the DialogManager singleton, once initialised with a DialogConfig,
 * shows an AlertDialog for a DialogInfo and sends button clicks back through the config's
 * Callback. The same info is shown three times on one activity, so each step reads the newest
 * dialog from ShadowDialog. Before asserting, each step idles the main looper, because click
 * handling and the auto-dismiss timer run as work posted to the main thread.
 */
package com.didi.sdk.business.api

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.api.dialog.DialogConfig
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogManagerTest {
    /**
     * In the test, a type 1 button ends up as the dialog's positive button and a type 2 button as
     * its negative one; highlight is off unless asked for.
     */
    private fun button(text: String, type: Int, highlight: Boolean = false) =
        DialogButtonInfo().apply { this.text = text; this.type = type; is_highlight = highlight }

    @Test
    fun showsTheDialogAndHandsSchemeClicksToTheConfigCallback() {
        // clicked collects the text of buttons handed to handleButtonSchemeClick, and actions
        // collects every notifyDialogAction map. After the negative click the two lists differ:
        // one scheme click, but two actions.
        val clicked = ArrayList<String?>()
        val actions = ArrayList<Map<String, Any?>>()
        DialogManager.getInstance().init(DialogConfig.build {
            app(RuntimeEnvironment.getApplication())
            callback(object : DialogConfig.Callback {
                override fun handleButtonSchemeClick(activity: Activity, buttonInfo: DialogButtonInfo) {
                    clicked.add(buttonInfo.text)
                }
                override fun notifyDialogAction(params: Map<String, Any?>) {
                    actions.add(params)
                }
            })
        })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val info = DialogInfo().apply {
            title = "t"
            button = mutableListOf(button("later", 2), button("go", 1, highlight = true))
            showTime = 5000
        }
        DialogManager.getInstance().show(activity, info)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("go", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the posted click work so both callbacks have fired before the lists are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("go"), clicked)
        assertEquals("go", actions.single()["button"])

        DialogManager.getInstance().show(activity, info)
        val second = ShadowDialog.getLatestDialog() as AlertDialog
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("go"), clicked)
        assertEquals(2, actions.size)

        DialogManager.getInstance().show(activity, info)
        val timed = ShadowDialog.getLatestDialog()
        // showTime is 5000 ms, so advancing looper time by 5001 ms goes just past the timer and
        // the dialog must have been dismissed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5001))
        assertFalse(timed.isShowing)
    }
}
