/*
 * Wire enum of outer push types. The listener base compares an entry's value with the int type of
 * each arriving push.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/** The outer type of a binary push. */
public enum MsgType implements WireEnum {
    kMsgTypeAppPushMessageReq(0x0100);

    public static final ProtoAdapter<MsgType> ADAPTER = ProtoAdapter.newEnumAdapter(MsgType.class);

    private final int value;

    MsgType(int value) {
        this.value = value;
    }

    /**
     * Scans the entries linearly and returns the first one whose value matches.
     */
    public static MsgType fromValue(int value) {
        for (MsgType t : values()) {
            if (t.value == value) {
                return t;
            }
        }
        // An unlisted value gives null, so callers must check for it.
        return null;
    }

    @Override
    public int getValue() {
        return value;
    }
}
