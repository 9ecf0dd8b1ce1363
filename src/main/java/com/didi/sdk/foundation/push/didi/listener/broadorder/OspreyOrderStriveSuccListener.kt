/*
 * Declares a typed push listener for the OspreyOrderStriveSuccReq payload whose message type,
 * payload type and payload class are final, so these bindings cannot be changed by subclasses.
 */
package com.didi.sdk.foundation.push.didi.listener.broadorder

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

abstract class OspreyOrderStriveSuccListener : AbsNormalDiPushListener<OspreyOrderStriveSuccReq>() {
    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq
    /**
     * This payload type pairs with the OspreyOrderStriveSuccReq class returned on the next line.
     */
    final override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq
    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStriveSuccReq> = OspreyOrderStriveSuccReq::class.java
}
