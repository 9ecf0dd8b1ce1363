/*
 * Wire wrapper that the push listener base decodes first. Its type is compared with the expected
 * PushMessageType value, and its payload bytes are then decoded as that message. newBuilder and
 * Builder.build copy both fields and the unknown fields, so a round trip keeps data this class
 * does not declare.
 */
package com.didi.sdk.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

/** A binary push: the payload's type (a PushMessageType value) and its encoded bytes. */
public final class BinaryMsg extends Message<BinaryMsg, BinaryMsg.Builder> {
    public static final ProtoAdapter<BinaryMsg> ADAPTER = ProtoAdapter.newMessageAdapter(BinaryMsg.class);

    /**
     * Boxed so that an absent tag decodes as null rather than 0.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer type;

    /**
     * The encoded inner message, or null when the sender left it out.
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BYTES")
    public final ByteString payload;

    public BinaryMsg(Integer type, ByteString payload, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.type = type;
        this.payload = payload;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.type = type;
        builder.payload = payload;
        // Unknown tags travel with the builder so that build() encodes them again.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<BinaryMsg, Builder> {
        public Integer type;
        public ByteString payload;

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder payload(ByteString payload) {
            this.payload = payload;
            return this;
        }

        @Override
        public BinaryMsg build() {
            return new BinaryMsg(type, payload, buildUnknownFields());
        }
    }
}
