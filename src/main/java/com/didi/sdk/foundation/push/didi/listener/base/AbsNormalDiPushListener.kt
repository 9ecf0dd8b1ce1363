/*
 * Base for listeners of a two-level binary push. The outer int type is checked first, then the
 * BinaryMsg wrapper is decoded and its inner type checked, and only then are the payload bytes
 * decoded into the subclass's class and passed to onReceive.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.dpush.DPushEvent
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.protobuf.BinaryMsg
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter

/**
 * A binary push listener for one payload: pushes of its MsgType whose BinaryMsg has its
 * PushMessageType are decoded into T and handed to [onReceive]; any other push is ignored.
 */
abstract class AbsNormalDiPushListener<T : Message<*, *>> : DPushEvent {

    abstract fun getMsgTypeEnum(): MsgType

    abstract fun getPayloadTypeEnum(): PushMessageType

    abstract fun getPayloadMsgTypeClazz(): Class<T>

    abstract fun onReceive(msg: T)

    override fun onPush(msgType: Int, data: ByteArray) {
        if (msgType != getMsgTypeEnum().value) return
        val binary = BinaryMsg.ADAPTER.decode(data)
        // A null type also fails the != test, so a wrapper missing its type or its payload is
        // dropped.
        if (binary.type != getPayloadTypeEnum().value || binary.payload == null) return
        // ProtoAdapter.get finds the static ADAPTER field, which every payload message here
        // declares.
        onReceive(ProtoAdapter.get(getPayloadMsgTypeClazz()).decode(binary.payload))
    }
}
