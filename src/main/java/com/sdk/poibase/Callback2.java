package com.sdk.poibase;

/**
 * Simple callback interface.
 */
public interface Callback2 {
    /**
     * Signals that the work has finished, without passing a result.
     */
    void onFinished();
}
