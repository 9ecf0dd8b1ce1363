/*
 * Fixes a typed push listener to the order-cancelled payload by declaring its message type,
 * payload type and payload class final, so every subclass keeps this binding.
 */
package com.didi.sdk.foundation.push.didi.listener.broadorder

import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

abstract class DriverOrderCancelledListener : AbsNormalDiPushListener<DriverOrderCancelledReq>() {
    /**
     * Uses the same app push message type as the other listeners in this package; only the payload
     * type and class set them apart.
     */
    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq
    final override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeDriverOrderCancelledReq
    final override fun getPayloadMsgTypeClazz(): Class<DriverOrderCancelledReq> = DriverOrderCancelledReq::class.java
}
