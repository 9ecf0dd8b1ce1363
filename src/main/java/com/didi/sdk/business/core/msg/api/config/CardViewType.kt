/*
 * Integer view-type codes for message cards, kept as constants on an annotation retained at
 * runtime.
 */
package com.didi.sdk.business.core.msg.api.config

@Retention(AnnotationRetention.RUNTIME)
annotation class CardViewType {

    companion object {
        const val HOLDER_TYPE_TEXT = 0
        const val HOLDER_TYPE_PIC = 1
        const val HOLDER_TYPE_SERVICE_NOTICE = 2
        const val HOLDER_TYPE_BROADCAST = 3
    }
}
