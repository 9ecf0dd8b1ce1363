/*
 * Reports a task's progress, its failure with a code, or its result path.
 */
package com.didi.map.sdk.assistant;

public interface ProgressListener {

    void onProgress(long currentPercent, long total);

    void onError(Exception e, int code);

    void onResult(String requestId, String path);
}
