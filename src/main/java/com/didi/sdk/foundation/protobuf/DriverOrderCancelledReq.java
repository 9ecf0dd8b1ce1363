/*
 * Holds the order id of the cancellation push and converts it to and from protobuf bytes with
 * Wire. newBuilder and Builder.build pass oid and the unknown fields back and forth, so copying a
 * message through its builder loses nothing.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

/** Push payload: the driver's order was cancelled (its order id). */
public final class DriverOrderCancelledReq extends Message<DriverOrderCancelledReq, DriverOrderCancelledReq.Builder> {
    public static final ProtoAdapter<DriverOrderCancelledReq> ADAPTER = ProtoAdapter.newMessageAdapter(DriverOrderCancelledReq.class);

    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String oid;

    /**
     * unknownFields holds tags seen on the wire that this class does not declare. Encoding writes
     * them back out.
     */
    public DriverOrderCancelledReq(String oid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.oid = oid;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.oid = oid;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<DriverOrderCancelledReq, Builder> {
        public String oid;

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public DriverOrderCancelledReq build() {
            return new DriverOrderCancelledReq(oid, buildUnknownFields());
        }
    }
}
