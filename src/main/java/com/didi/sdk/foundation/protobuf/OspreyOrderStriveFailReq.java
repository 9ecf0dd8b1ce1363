/*
 * Holds the order id of the failed-grab push and converts it to and from protobuf bytes with Wire.
 * The codec reads the annotated field, and newBuilder with Builder.build carry oid and any unknown
 * fields across, so an edited copy still encodes everything that was received.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

/** Push payload: grabbing the broadcast order failed (its order id). */
public final class OspreyOrderStriveFailReq extends Message<OspreyOrderStriveFailReq, OspreyOrderStriveFailReq.Builder> {
    public static final ProtoAdapter<OspreyOrderStriveFailReq> ADAPTER = ProtoAdapter.newMessageAdapter(OspreyOrderStriveFailReq.class);

    /**
     * Tag 1 carries the id. A missing field decodes as null, so readers must allow for a null oid.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String oid;

    public OspreyOrderStriveFailReq(String oid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.oid = oid;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.oid = oid;
        // Carries the unrecognised tags over, so build() re-encodes them unchanged.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<OspreyOrderStriveFailReq, Builder> {
        public String oid;

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public OspreyOrderStriveFailReq build() {
            return new OspreyOrderStriveFailReq(oid, buildUnknownFields());
        }
    }
}
