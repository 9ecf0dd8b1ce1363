/*
 * Plain mutable holders whose fields all start null: Data keeps the hook info as unparsed text,
 * ExceptionInfo holds the dialog taken from it, and PopInfo holds a pop-up's two strings.
 */
package com.didi.sdk.business.core.dispatch.model

import com.didi.sdk.business.api.DialogServiceProvider

/** The dispatch DMC push and what it carries. */
class DispatchDmcData {
    /** The push payload: the hook info as a JSON string. */
    class Data {
        var hookInfoJson: String? = null
    }

    /** The parsed hook info: the dialog to show. */
    class ExceptionInfo {
        var dialogInfo: DialogServiceProvider.DialogInfo? = null
    }

    /** A red-envelope pop-up: its title and the text below it. */
    class PopInfo {
        var title: String? = null
        var content: String? = null
    }
}
