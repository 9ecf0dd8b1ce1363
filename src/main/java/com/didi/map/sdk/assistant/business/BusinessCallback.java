/*
 * Single no-argument hook, onTriggered, for callers to run code when triggered.
 */
package com.didi.map.sdk.assistant.business;

public interface BusinessCallback {

    void onTriggered();
}
