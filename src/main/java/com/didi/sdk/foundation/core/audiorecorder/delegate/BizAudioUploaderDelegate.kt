/*
 * Forwards uploads to the current uploader, looked up again on each call.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.foundation.core.audiorecorder.api.BizAudioUploader
import java.io.File

class BizAudioUploaderDelegate(private val provider: () -> BizAudioUploader?) {
    /** Without an uploader the upload fails, so the file stays for a later resume. */
    fun upload(file: File, params: Map<String, String>, callback: (Boolean) -> Unit) {
        // With no uploader, callback(false) runs at once on the calling thread, before upload
        // returns.
        val uploader = provider() ?: return callback(false)
        uploader.upload(file, params, callback)
    }
}
