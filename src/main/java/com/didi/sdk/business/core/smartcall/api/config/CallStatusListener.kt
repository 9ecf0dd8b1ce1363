/*
 * For each shown call it is told once with SHOWN and once with the final status.
 */
package com.didi.sdk.business.core.smartcall.api.config

/** Hears each status of a call: the call id, its type, the CallStatus code and the call number. */
interface CallStatusListener {
    fun onCallStatus(callType: String?, extra1: Int?, errorNo: Int?, errorMsg: String?)
}
