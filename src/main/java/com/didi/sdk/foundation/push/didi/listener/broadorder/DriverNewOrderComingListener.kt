/*
 * Ties a typed push listener to the new-order-coming payload by fixing its message type, payload
 * type and payload class, all final, so concrete subclasses cannot change these bindings.
 */
package com.didi.sdk.foundation.push.didi.listener.broadorder

import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

abstract class DriverNewOrderComingListener : AbsNormalDiPushListener<DriverNewOrderComingReq>() {
    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq
    /**
     * The payload type set here and the class on the next line both name DriverNewOrderComingReq,
     * so they stay paired.
     */
    final override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeDriverNewOrderComingReq
    final override fun getPayloadMsgTypeClazz(): Class<DriverNewOrderComingReq> = DriverNewOrderComingReq::class.java
}
