/*
 * Declares the change callback ToggleManager uses and the immutable name and open state that its
 * getToggle returns.
 */
package com.didi.sdk.business.api

import com.didichuxing.apollo.sdk.IToggle

interface ToggleServiceProvider {
    interface OnToggleChangedListener {
        fun onToggleChanged(toggle: IToggle)
    }

    /** A set toggle's state. */
    class Toggle(val name: String, private val open: Boolean) {
        fun isOpen(): Boolean = open
    }
}
