/*
 * It stores the last config passed to init, volatile so every thread sees it; openMsgBox does
 * nothing until a config with that listener is set.
 */
package com.didi.sdk.business.core.smartcall.api

import com.didi.sdk.business.core.smartcall.api.config.SmartCallConfig

/** Holds the host's smart-call config. */
object SmartCallManager {
    @JvmStatic
    fun getInstance(): SmartCallManager = this

    @Volatile
    var config: SmartCallConfig? = null
        private set

    fun init(config: SmartCallConfig) {
        this.config = config
    }

    fun openMsgBox() {
        config?.openMsgBoxListener?.onOpen()
    }
}
