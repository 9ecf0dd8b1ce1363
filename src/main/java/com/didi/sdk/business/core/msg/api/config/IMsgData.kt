/*
 * As a fun interface it can be implemented by a lambda; MsgBoxActivity uses it to load the box's
 * tabs.
 */
package com.didi.sdk.business.core.msg.api.config

import com.didi.sdk.foundation.net.NetCallback

/** Loads message-centre data of a type, subtype and version into the callback. */
fun interface IMsgData {
    fun loadMsgData(msgType: Int, subType: Int, version: Int, callback: NetCallback<*>)
}
