/*
 * One shared context for the message pages, which MsgBoxActivity.open uses, falling back to the
 * app context while this is unset.
 */
package com.didi.sdk.business.core.msg.api.config

import android.content.Context

/** The message centre's runtime: started with the app context the pages open from. */
object MsgCenter {
    @Volatile
    var context: Context? = null
        private set

    @JvmStatic
    fun initialize(context: Context) {
        this.context = context.applicationContext ?: context
    }
}
