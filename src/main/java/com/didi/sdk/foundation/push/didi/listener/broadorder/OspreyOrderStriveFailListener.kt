/*
 * Binds a typed push listener to the OspreyOrderStriveFailReq payload by declaring its message
 * type, payload type and payload class final, so subclasses cannot change which push it matches.
 */
package com.didi.sdk.foundation.push.didi.listener.broadorder

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

abstract class OspreyOrderStriveFailListener : AbsNormalDiPushListener<OspreyOrderStriveFailReq>() {
    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq
    /**
     * This payload type and the class returned on the next line must name the same message.
     */
    final override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq
    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStriveFailReq> = OspreyOrderStriveFailReq::class.java
}
