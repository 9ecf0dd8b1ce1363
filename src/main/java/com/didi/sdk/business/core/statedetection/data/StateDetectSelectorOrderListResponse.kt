/*
 * OrderSelectorActivity reads only data.orders from this model, after checking errno; every field
 * here may be null.
 */
package com.didi.sdk.business.core.statedetection.data

import com.didi.sdk.foundation.net.BaseNetResponse

/** The driver's selectable orders: a header image, a "more" text and the orders. */
class StateDetectSelectorOrderListResponse : BaseNetResponse() {
    val data: Data? = null

    class Data {
        val imageUrl: String? = null
        val moreText: String? = null
        val orders: List<SelectorOrder>? = null
    }

    /** One order row: its title and detail; showDivider draws a line under it. */
    class SelectorOrder {
        val orderId: String? = null
        val title: String? = null
        val content: String? = null

        /**
         * Marked transient, so serialisers that honour the modifier skip it;
         * OrderSelectorActivity.show sets it after loading.
         */
        @Transient
        private var showDivider = false

        fun setShowDivider(show: Boolean) {
            showDivider = show
        }

        fun isShowDivider(): Boolean = showDivider
    }
}
