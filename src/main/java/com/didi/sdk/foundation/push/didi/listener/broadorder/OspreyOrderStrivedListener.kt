/*
 * Pins a typed push listener to the OspreyOrderStrivedReq payload by declaring its message type,
 * payload type and payload class final, so any subclass keeps this binding.
 */
package com.didi.sdk.foundation.push.didi.listener.broadorder

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

abstract class OspreyOrderStrivedListener : AbsNormalDiPushListener<OspreyOrderStrivedReq>() {
    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq
    /**
     * This payload type and the class returned on the next line both name OspreyOrderStrivedReq,
     * so they stay paired.
     */
    final override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeOspreyOrderStrivedReq
    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStrivedReq> = OspreyOrderStrivedReq::class.java
}
