/*
 * Push listener module with one Int message type and nullable string payloads.
 */
package com.didi.sdk.business.api.push

import com.didichuxing.foundation.module.annotation.Module

@Module
interface CommonDiPushListener {

    fun getTargetMsgType(): Int

    fun onReceived(msg: String?)
}
