/*
 * Wire enum naming which payload is packed in a BinaryMsg. BinaryMsg.type holds one of these
 * values, and a listener matches it before decoding the payload.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/** The payload type inside an app push message. */
public enum PushMessageType implements WireEnum {
    /**
     * Each entry pairs with one payload class in this package. The numbers are the wire values, so
     * changing one stops matching pushes that carry the old number.
     */
    kPushMessageTypeDriverNewOrderComingReq(1),
    kPushMessageTypeDriverOrderCancelledReq(2),
    kPushMessageTypeOspreyOrderStriveFailReq(3),
    kPushMessageTypeOspreyOrderStriveSuccReq(4),
    kPushMessageTypeOspreyOrderStrivedReq(5);

    public static final ProtoAdapter<PushMessageType> ADAPTER = ProtoAdapter.newEnumAdapter(PushMessageType.class);

    private final int value;

    PushMessageType(int value) {
        this.value = value;
    }

    public static PushMessageType fromValue(int value) {
        for (PushMessageType t : values()) {
            if (t.value == value) {
                return t;
            }
        }
        // A value not listed here gives null.
        return null;
    }

    @Override
    public int getValue() {
        return value;
    }
}
