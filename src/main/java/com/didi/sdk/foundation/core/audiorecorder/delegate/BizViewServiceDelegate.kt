/*
 * Shows the guide through the current view service with the scene unchanged; no guide appears
 * while none is bound.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.api.BizViewService

class BizViewServiceDelegate(private val provider: () -> BizViewService?) {
    fun showMicPermissionGuide(activity: FragmentActivity, scene: Int) {
        provider()?.showMicPermissionGuide(activity, scene)
    }
}
