/*
 * The back end is looked up on first use of provider. Every call here then quietly does nothing
 * when none is found: init skips it and isNewVersion returns false.
 */
package com.didi.sdk.business.core.msg.api

import com.didi.sdk.business.core.msg.api.config.MsgCenterConfig
import com.didichuxing.foundation.twohundredthirtytwokwlszrd.twohundredthirtytwosyvsc_2

/** The message centre's entry: hands the host's config to the back end the SPI finds. */
object MsgCenterManager {
    @JvmStatic
    fun getInstance(): MsgCenterManager = this

    /** Looked up once; null when no back end is listed. */
    val provider: MsgBusinessServiceProvider? by lazy {
        // Kotlin's lazy is synchronized by default, so concurrent first reads still run this
        // lookup once.
        twohundredthirtytwosyvsc_2.twohundredthirtytwosyvsc(MsgBusinessServiceProvider::class.java).twohundredthirtytwosyvsc()
    }

    fun init(config: MsgCenterConfig) {
        provider?.initialize(config)
    }

    /** The manager's own config: the app context and the version from the remote toggle. */
    fun getConfig(): MsgCenterConfig = MsgCenterConfig.Builder().build()

    fun isNewVersion(): Boolean = provider?.isNewVersion() ?: false
}
