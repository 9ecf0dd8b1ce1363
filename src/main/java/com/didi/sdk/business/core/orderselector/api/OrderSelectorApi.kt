/*
 * It opens the order selector page from whichever context is available.
 */
package com.didi.sdk.business.core.orderselector.api

import android.app.Activity
import android.content.Intent
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.core.orderselector.OrderSelectorActivity

object OrderSelectorApi {
    @JvmStatic
    fun getInstance(): OrderSelectorApi = this

    /** Opens the order selector over activity, or as a new task when there is none. */
    fun show(activity: Activity?) {
        val context = activity ?: ContextProviderService.getInstance().appContext
        val intent = Intent(context, OrderSelectorActivity::class.java)
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-activity
        // context, so the flag is added only in the app-context case.
        if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
