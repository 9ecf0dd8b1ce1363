/*
 * Asks the current online-state manager on each call; false while none is bound.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.foundation.core.audiorecorder.api.BizOnlineStateManager

class BizOnlineStateManagerDelegate(private val provider: () -> BizOnlineStateManager?) {
    fun isOnline(): Boolean = provider()?.isOnline() ?: false
}
