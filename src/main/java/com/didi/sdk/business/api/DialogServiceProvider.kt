/*
 * Declares the data types DialogManager reads: a dialog's title, button list and display time, and
 * each button's text, highlight flag, type and countdown.
 */
package com.didi.sdk.business.api

interface DialogServiceProvider {
    /** A server-sent dialog (filled by Gson); showTime in ms, 0 = until dismissed. */
    class DialogInfo {
        var title: String? = null
        var button: MutableList<DialogButtonInfo>? = null
        var showTime: Int = 0

        /** type 2 only closes the dialog; btnCountDown in seconds. */
        class DialogButtonInfo {
            var text: String? = null
            var is_highlight: Boolean = false
            var type: Int = 0
            var btnCountDown: Int = 0
        }
    }
}
