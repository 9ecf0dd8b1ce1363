/*
 * Holds the order id of the push saying the order was taken, and converts it to and from protobuf
 * bytes with Wire. newBuilder and Builder.build move oid and the unknown fields between message
 * and builder, so a round trip keeps every field that was received.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

/** Push payload: the broadcast order was taken by someone (its order id). */
public final class OspreyOrderStrivedReq extends Message<OspreyOrderStrivedReq, OspreyOrderStrivedReq.Builder> {
    public static final ProtoAdapter<OspreyOrderStrivedReq> ADAPTER = ProtoAdapter.newMessageAdapter(OspreyOrderStrivedReq.class);

    /**
     * Tag 1 holds the id. A sender that omits it yields a null oid.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String oid;

    public OspreyOrderStrivedReq(String oid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.oid = oid;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.oid = oid;
        // Unrecognised tags are copied forward so that a re-encode keeps them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<OspreyOrderStrivedReq, Builder> {
        public String oid;

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public OspreyOrderStrivedReq build() {
            return new OspreyOrderStrivedReq(oid, buildUnknownFields());
        }
    }
}
