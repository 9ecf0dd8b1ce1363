/*
 * Generic push listener module naming several message types and receiving typed DmcMsg payloads.
 */
package com.didi.sdk.business.api.push

import com.didi.sdk.business.api.push.model.DmcMsg
import com.didichuxing.foundation.module.annotation.Module

@Module
interface DmcDiPushListener<T> {

    fun getTargetMsgTypes(): IntArray

    fun onReceived(dmcMsg: DmcMsg<T>)
}
