/*
 * Holds the order id of the new-order push and converts it to and from protobuf bytes with Wire.
 * The adapter encodes and decodes the annotated field, and newBuilder and Builder.build copy oid
 * and the unknown fields across, so a decode, edit and re-encode round trip keeps every field.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

/** Push payload: a new order is offered to the driver (its order id). */
public final class DriverNewOrderComingReq extends Message<DriverNewOrderComingReq, DriverNewOrderComingReq.Builder> {
    public static final ProtoAdapter<DriverNewOrderComingReq> ADAPTER = ProtoAdapter.newMessageAdapter(DriverNewOrderComingReq.class);

    /**
     * Tag 1 must match the sender's schema. When the field is absent, decoding leaves oid null.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String oid;

    public DriverNewOrderComingReq(String oid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.oid = oid;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.oid = oid;
        // Unknown tags are copied too, so re-encoding keeps fields this class does not declare.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<DriverNewOrderComingReq, Builder> {
        public String oid;

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public DriverNewOrderComingReq build() {
            return new DriverNewOrderComingReq(oid, buildUnknownFields());
        }
    }
}
