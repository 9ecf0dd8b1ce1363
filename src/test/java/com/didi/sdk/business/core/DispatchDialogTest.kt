/*
 * Checks DispatchDialogUtils and BlockNavDialog on a FragmentActivity. The tests cover parsing
 * hook JSON out of DMC messages, the common dialog's default button and countdown handling, the
 * envelope dialog, and the block-navigation dialog layout. setUp sets the shared application
 * context and builds a new activity for every test, so dialogs and fragments from one test do not
 * leak into the next.
 */
package com.didi.sdk.business.core

import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.widget.TextView
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.core.dispatch.util.DispatchDialogUtils
import com.didi.sdk.business.core.hotmap.blocknav.BlockNavDialog
import com.didi.sdk.tools.widgets.KfTextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.peltelin.driver.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DispatchDialogTest {
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        ContextProviderService.appContext = RuntimeEnvironment.getApplication()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /**
     * Wraps hook JSON in a DmcMsg, putting it in the data's hookInfoJson field, which
     * getDmcHookInfo reads.
     */
    private fun hook(json: String?) = DmcMsg(1, DispatchDmcData.Data().apply { hookInfoJson = json })

    /**
     * Buttons differ only in btnCountDown and are labelled b plus that count.
     */
    private fun button(countDown: Int) = DialogButtonInfo().apply { text = "b$countDown"; btnCountDown = countDown }

    @Test
    fun parsesTheHookInfoAndYieldsNullForEmptyOrBadJson() {
        // A dialogInfo object inside the hook JSON yields its DialogInfo; malformed, empty or null
        // JSON yields null instead of throwing.
        assertEquals("t", DispatchDialogUtils.getDmcHookInfo(hook("""{"dialogInfo":{"title":"t","showTime":5}}"""))?.title)
        assertNull(DispatchDialogUtils.getDmcHookInfo(hook("{bad")))
        assertNull(DispatchDialogUtils.getDmcHookInfo(hook("")))
        assertNull(DispatchDialogUtils.getDmcHookInfo(hook(null)))
    }

    @Test
    fun showCommonDialogAddsTheDefaultButtonAndKeepsTheLongestCountdown() {
        val bare = DialogInfo().apply { title = "t"; button = ArrayList() }
        // Before showing, the empty button list is filled in place with one highlighted type 2
        // button labelled with the hh_dispatch_know string.
        DispatchDialogUtils.showCommonDialog(activity, bare)
        assertEquals(1, bare.button!!.size)
        with(bare.button!![0]) {
            assertEquals(activity.getString(R.string.hh_dispatch_know), text)
            assertTrue(is_highlight)
            assertEquals(2, type)
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        val timed = DialogInfo().apply { title = "t"; showTime = 1000; button = mutableListOf(button(3), button(8)) }
        DispatchDialogUtils.showCommonDialog(activity, timed)
        // With countdowns of 3 and 8 seconds, showTime is raised from 1000 to the longest one: 8 ×
        // 1000 = 8000 ms.
        assertEquals(8000, timed.showTime)
        val three = DialogInfo().apply { title = "t"; showTime = 1000; button = mutableListOf(button(3), button(8), button(9)) }
        DispatchDialogUtils.showCommonDialog(activity, three)
        // With three buttons, showTime is left at 1000 even though one button counts down 9
        // seconds.
        assertEquals(1000, three.showTime)

        val shown = ShadowDialog.getShownDialogs().size
        // An info without a title and a null info both show nothing, so the shown-dialog count
        // does not change.
        DispatchDialogUtils.showCommonDialog(activity, DialogInfo().apply { button = ArrayList() })
        DispatchDialogUtils.showCommonDialog(activity, null)
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun showsTheEnvelopeOnlyForPopInfoWithATitle() {
        // A null PopInfo and a PopInfo without a title show nothing.
        DispatchDialogUtils.showEnvelopeDialog(activity.supportFragmentManager, activity, null)
        DispatchDialogUtils.showEnvelopeDialog(activity.supportFragmentManager, activity, DispatchDmcData.PopInfo())
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())

        val pop = DispatchDmcData.PopInfo().apply { title = "Red envelope"; content = "5 yuan" }
        DispatchDialogUtils.showEnvelopeDialog(activity.supportFragmentManager, activity, pop)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Red envelope", dialog.findViewById<TextView>(R.id.hh_envelope_title)!!.text.toString())
        // The close view dismisses the dialog and also removes the fragment tagged
        // EnvelopePopFragment.
        dialog.findViewById<android.view.View>(R.id.hh_envelope_close)!!.performClick()
        assertFalse(dialog.isShowing)
        assertNull(activity.supportFragmentManager.findFragmentByTag("EnvelopePopFragment"))
    }

    @Test
    fun blockNavDialogHasAnEighteenSpTitleAndA150dpIcon() {
        val dialog = BlockNavDialog(DialogInfo().apply { title = "Road closed"; button = mutableListOf(button(0)) })
        dialog.show(activity.supportFragmentManager, "block")
        val title = dialog.getDialog()!!.findViewById<KfTextView>(R.id.hh_dialog_title)!!
        assertEquals("Road closed", title.text.toString())
        // The title must be 18 sp, converted to pixels with scaledDensity; the small tolerance
        // allows for float rounding.
        val density = activity.resources.displayMetrics.scaledDensity
        assertEquals(18f * density, title.textSize, 0.01f)
        val icon = dialog.getDialog()!!.findViewById<android.view.View>(R.id.hh_dialog_main_icon)!!
        // The icon's width and height must both equal the _150_dp dimension resolved to pixels.
        val px = activity.resources.getDimensionPixelSize(R.dimen._150_dp)
        assertEquals(px, icon.layoutParams.width)
        assertEquals(px, icon.layoutParams.height)
    }
}
