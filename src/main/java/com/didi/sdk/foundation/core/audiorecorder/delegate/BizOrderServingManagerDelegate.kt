/*
 * Reads the serving order id from the current manager on each call; null while none is bound.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.foundation.core.audiorecorder.api.BizOrderServingManager

class BizOrderServingManagerDelegate(private val provider: () -> BizOrderServingManager?) {
    fun getServingOrderId(): String? = provider()?.getServingOrderId()
}
