/*
 * It sends two fixed events through TrackManager, each with an empty parameter map: one when the
 * order card is shown and one when its more entry is clicked.
 */
package com.didi.sdk.business.core.statedetection.track

import com.didi.sdk.business.api.TrackManager

object StateDetectionTracker {
    const val EVENT_ORDER_CARD_SHOWN = "kf_state_detection_order_card_sw"
    const val EVENT_MORE_CLICKED = "kf_state_detection_order_more_ck"

    fun trackOrderCardShown() {
        TrackManager.getInstance().track(EVENT_ORDER_CARD_SHOWN, emptyMap())
    }

    fun trackMoreClicked() {
        TrackManager.getInstance().track(EVENT_MORE_CLICKED, emptyMap())
    }
}
