/*
 * One-method callback that signals completion, as taken by VoiceController.setEnabledWithCallback.
 */
package com.didi.map.sdk.assistant;

public interface DoneCallback {
    void onDone();
}
