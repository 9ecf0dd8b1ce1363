/*
 * Holds the order id of the successful-grab push and converts it to and from protobuf bytes with
 * Wire. The codec works from the annotated field, and newBuilder with Builder.build copy oid and
 * the unknown fields both ways, so a decoded message can be changed and re-sent without dropping
 * data.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

/** Push payload: grabbing the broadcast order succeeded (its order id). */
public final class OspreyOrderStriveSuccReq extends Message<OspreyOrderStriveSuccReq, OspreyOrderStriveSuccReq.Builder> {
    public static final ProtoAdapter<OspreyOrderStriveSuccReq> ADAPTER = ProtoAdapter.newMessageAdapter(OspreyOrderStriveSuccReq.class);

    /**
     * Field number 1 must agree with the sender's schema. When the field is absent, oid is null.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String oid;

    public OspreyOrderStriveSuccReq(String oid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.oid = oid;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.oid = oid;
        // Unknown fields are preserved so that encoding the rebuilt message reproduces them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<OspreyOrderStriveSuccReq, Builder> {
        public String oid;

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public OspreyOrderStriveSuccReq build() {
            return new OspreyOrderStriveSuccReq(oid, buildUnknownFields());
        }
    }
}
