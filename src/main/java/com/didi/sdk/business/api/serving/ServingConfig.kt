/*
 * Holds one volatile flag, off by default, which the host sets and other threads see on their next
 * read.
 */
package com.didi.sdk.business.api.serving

/** Serving settings: whether trip data left offline is uploaded when the process exits. */
object ServingConfig {
    @JvmStatic
    fun getInstance(): ServingConfig = this

    @Volatile
    private var offlineUploadEnabled = false

    fun isOfflineUploadEnabled(): Boolean = offlineUploadEnabled

    fun setOfflineUploadEnabled(enabled: Boolean) {
        offlineUploadEnabled = enabled
    }
}
