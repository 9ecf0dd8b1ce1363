/*
 * Implementations receive each push as raw, undecoded bytes.
 */
package com.didi.sdk.dpush

/** Hears binary pushes from the push channel: the outer MsgType value and the pushed bytes. */
interface DPushEvent {
    fun onPush(msgType: Int, data: ByteArray)
}
