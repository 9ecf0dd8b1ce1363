/*
 * Immutable settings, made only through Builder. A part left unset stays null, and then no layout
 * is shown, no status is reported or the message box is not opened.
 */
package com.didi.sdk.business.core.smartcall.api.config

class SmartCallConfig private constructor(
    val layoutFactory: CallLayoutFactory?,
    val callStatusListener: CallStatusListener?,
    val openMsgBoxListener: OpenMsgBoxListener?
) {
    class Builder {
        private var layoutFactory: CallLayoutFactory? = null
        private var callStatusListener: CallStatusListener? = null
        private var openMsgBoxListener: OpenMsgBoxListener? = null

        /**
         * Each setter returns the builder, so calls can be chained.
         */
        fun setLayoutFactory(factory: CallLayoutFactory) = apply { layoutFactory = factory }

        fun setCallStatusListener(listener: CallStatusListener) = apply { callStatusListener = listener }

        fun setOpenMsgBoxListener(listener: OpenMsgBoxListener) = apply { openMsgBoxListener = listener }

        fun build() = SmartCallConfig(layoutFactory, callStatusListener, openMsgBoxListener)
    }
}
