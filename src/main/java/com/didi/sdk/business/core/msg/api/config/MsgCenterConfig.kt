/*
 * Immutable message-centre settings, made only through Builder: the host's callbacks plus a
 * context and a new-version flag that can be copied from an earlier config.
 */
package com.didi.sdk.business.core.msg.api.config

import android.content.Context
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.ToggleManager

class MsgCenterConfig private constructor(
    val context: Context,
    val newVersion: Boolean,
    val businessFunction: IBusinessFunction?,
    val msgData: IMsgData?,
    val cardFactory: ICardFactory?
) {
    /** Context and version come from [setConfig]; without one, the app context and the toggle. */
    class Builder {
        private var businessFunction: IBusinessFunction? = null
        private var msgData: IMsgData? = null
        private var cardFactory: ICardFactory? = null
        private var base: MsgCenterConfig? = null

        fun setMsgCallback(callback: IBusinessFunction) = apply { businessFunction = callback }

        fun setNetEventListener(listener: IMsgData) = apply { msgData = listener }

        fun setCardFactory(factory: ICardFactory) = apply { cardFactory = factory }

        fun setConfig(config: MsgCenterConfig) = apply { base = config }

        /**
         * Only context and newVersion come from the base, while the callbacks come solely from
         * this builder's setters. For example, setConfig(old).build() keeps old's flag even if the
         * toggle has changed since, but drops old's callbacks. With no base and no toggle, the
         * flag is false.
         */
        fun build() = MsgCenterConfig(
            base?.context ?: ContextProviderService.getInstance().appContext,
            base?.newVersion ?: (ToggleManager.getInstance().getToggle(NEW_VERSION_TOGGLE)?.isOpen() ?: false),
            businessFunction, msgData, cardFactory
        )
    }

    companion object {
        const val NEW_VERSION_TOGGLE = "hhdriver_swich_msgcenter_new"
    }
}
