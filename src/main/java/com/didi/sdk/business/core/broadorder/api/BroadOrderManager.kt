/*
 * shouldShow reads CarStatusManager's shared online state and the activity's finishing flag at
 * call time, and it keeps no state of its own.
 */
package com.didi.sdk.business.core.broadorder.api

import android.app.Activity
import com.didi.sdk.business.core.carstatus.api.CarStatusManager

/** Decides where broadcast orders may be shown. */
object BroadOrderManager {
    @JvmStatic
    fun getInstance(): BroadOrderManager = this

    /** Orders are broadcast to an online driver, on a page that is not closing. */
    fun shouldShow(activity: Activity): Boolean =
        CarStatusManager.getInstance().isOnline() && !activity.isFinishing
}
