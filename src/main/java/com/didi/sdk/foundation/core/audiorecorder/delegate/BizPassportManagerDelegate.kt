/*
 * The permission checker uses it to decide on the guide, and the recorder uses it to gate starts
 * and to name files.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.foundation.core.audiorecorder.api.BizPassportManager

/** Reads the current passport manager on each call; logged out and no id while there is none. */
class BizPassportManagerDelegate(private val provider: () -> BizPassportManager?) {
    fun isLogin(): Boolean = provider()?.isLogin() ?: false
    fun getDriverId(): String? = provider()?.getDriverId()
}
