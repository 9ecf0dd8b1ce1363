/*
 * Tests ToggleManager on top of the in-memory ToggleCenter, which is cleared before each test. The
 * first test shows that the extra-info lambda runs again on every fetch, so later changes to
 * captured values show up, and that null values are dropped. The second shows that getToggle
 * returns null for an unknown name and uses the given default when a listener is passed. It also
 * shows that later changes to that toggle are reported to the listener.
 */
package com.didi.sdk.business.api

import android.app.Application
import com.didichuxing.apollo.sdk.IToggle
import com.didichuxing.apollo.sdk.ToggleCenter
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToggleManagerTest {
    @Before
    fun clear() = ToggleCenter.clear()

    @Test
    fun initSendsExtraInfoWithEachRequestDroppingNulls() {
        // Captured by the extra-info lambda and read on each fetch: null at first, so the key is
        // missing, then "7".
        var city: String? = null
        ToggleManager.getInstance().init(
            ToggleConfig.Builder().setContext(RuntimeEnvironment.getApplication()).setNamespace("ns")
                .setExtraInfo { mapOf("model" to "m", "city" to city) }.build()
        )
        val first = ToggleCenter.fetch(emptyMap())
        assertEquals("m", first["model"])
        assertFalse(first.containsKey("city"))
        city = "7"
        assertEquals("7", ToggleCenter.fetch(emptyMap())["city"])
    }

    @Test
    fun togglesComeFromTheSharedStoreAndListenersHearChanges() {
        assertNull(ToggleManager.getInstance().getToggle("t1"))
        val heard = ArrayList<IToggle>()
        val listener = object : ToggleServiceProvider.OnToggleChangedListener {
            override fun onToggleChanged(toggle: IToggle) {
                heard.add(toggle)
            }
        }
        assertTrue(ToggleManager.getInstance().getToggle("t1", true, listener).allow())
        ToggleCenter.setToggle("t1", false, mapOf("n" to 3))
        assertFalse(ToggleManager.getInstance().getToggle("t1")!!.isOpen())
        assertEquals(3, heard.single().experiment.getParam("n", 0))
        ToggleManager.getInstance().init(ToggleConfig.Builder().setContext(RuntimeEnvironment.getApplication()).build())
        ToggleManager.getInstance().refresh()
        // Re-initialising and refreshing notifies the listener again, so at least two toggles were
        // heard, and the latest one still reports the off state.
        assertTrue(heard.size >= 2)
        assertFalse(heard.last().allow())
    }
}
