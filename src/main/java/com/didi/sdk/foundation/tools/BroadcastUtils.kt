/*
 * Sends a broadcast for an action through the application context.
 */
package com.didi.sdk.foundation.tools

import android.content.Intent
import com.didi.sdk.business.api.ContextProviderService

/** Sends action as a broadcast limited to this app's own package. */
fun sendBroadcast(action: String) {
    val context = ContextProviderService.getInstance().appContext
    // setPackage limits delivery to receivers in this app's own package.
    context.sendBroadcast(Intent(action).setPackage(context.packageName))
}
