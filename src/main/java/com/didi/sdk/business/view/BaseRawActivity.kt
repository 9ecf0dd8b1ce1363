/*
 * One display mode is shared by every subclass through the companion object. It is volatile so a
 * write on any thread is seen everywhere, and it starts at 0.
 */
package com.didi.sdk.business.view

import androidx.fragment.app.FragmentActivity

/** Base of the app's plain pages; the mode is the display mode they all share. */
open class BaseRawActivity : FragmentActivity() {
    companion object {
        @Volatile
        private var mode = 0

        @JvmStatic
        fun setMode(mode: Int) {
            this.mode = mode
        }

        @JvmStatic
        fun getMode(): Int = mode
    }
}
