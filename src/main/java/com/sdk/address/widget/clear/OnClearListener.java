/*
 * Callback run when the clear button is activated through accessibility.
 */
package com.sdk.address.widget.clear;

public interface OnClearListener {
    void onClear();
}
