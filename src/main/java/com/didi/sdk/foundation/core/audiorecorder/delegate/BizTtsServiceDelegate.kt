/*
 * Speaks through the current TTS service; nothing happens while none is bound.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.foundation.core.audiorecorder.api.BizTtsService

class BizTtsServiceDelegate(private val provider: () -> BizTtsService?) {
    fun speak(text: String) {
        provider()?.speak(text)
    }
}
