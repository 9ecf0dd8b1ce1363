/*
 * Immutable pair of a message type and its payload; getData and getContent return the same object.
 */
package com.didi.sdk.business.api.push.model;

/** A DMC push message: its type and its parsed payload. */
public class DmcMsg<T> {
    private final int type;
    private final T data;

    public DmcMsg(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    public T getContent() {
        return data;
    }
}
