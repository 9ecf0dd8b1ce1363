/*
 * Receives a call's outcome: the result on success, or an IOException on failure.
 */
package com.sdk.poibase;

import java.io.IOException;

public interface RpcCallback<T> {
    void onSuccess(T result);

    void onFailure(IOException e);
}
