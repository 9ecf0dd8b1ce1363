/*
 * Receives a call's outcome: the result on success, or an IOException on failure.
 */
package com.sdk.poibase.model;

import java.io.IOException;

public interface HttpCallback<T> {
    void onSuccess(T result);

    void onFailure(IOException e);
}
