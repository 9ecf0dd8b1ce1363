/*
 * Checks that the push and dialog config builders apply defaults, keep the values that setters
 * give them and refuse to build without an application.
 */
package com.didi.sdk.business.api

import android.app.Application
import com.didi.sdk.business.api.dialog.DialogConfig
import com.didi.sdk.business.api.push.PushConfig
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigBuildersTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun pushConfigDefaultsAndSetters() {
        val plain = PushConfig.build { app(app) }
        // Unset push fields default to an empty host, false for kick-off handling and a null
        // callback.
        assertEquals("", plain.pushHost)
        assertFalse(plain.needHandleKickOffError)
        assertNull(plain.callback)
        val set = PushConfig.build { app(app); pushHost("127.0.0.1"); needHandleKickOffError(true) }
        assertEquals("127.0.0.1", set.pushHost)
        assertTrue(set.needHandleKickOffError)
    }

    @Test
    fun dialogConfigDefaultsAndSetters() {
        val plain = DialogConfig.build { app(app) }
        assertSame(app, plain.app)
        // Dialog style defaults to 2, and dialogStyle(1) overrides it.
        assertEquals(2, plain.dialogStyle)
        assertNull(plain.callback)
        assertEquals(1, DialogConfig.build { app(app); dialogStyle(1) }.dialogStyle)
    }

    @Test
    fun buildWithoutAppThrows() {
        // Building without app(...) throws UninitializedPropertyAccessException, the Kotlin error
        // for reading an unset lateinit property; both builder styles fail the same way.
        assertThrows(UninitializedPropertyAccessException::class.java) { PushConfig.Builder().pushHost("h").build() }
        assertThrows(UninitializedPropertyAccessException::class.java) { DialogConfig.build { dialogStyle(1) } }
    }
}
