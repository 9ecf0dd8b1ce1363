/*
 * Supplies the web-service init config with its mode-setting and online services, creating each on
 * first request and returning that same instance on every later call.
 */
package com.peltelin.driver.app.third.hybrid

import com.didi.sdk.business.api.WebServiceInitConfig

class HybridWebServiceInitConfig : WebServiceInitConfig {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
     * instance.
     */
    private val modeSettingLazy: Lazy<HybridInitHelper.BizModeSettingService> = lazy {
        HybridInitHelper.BizModeSettingService()
    }

    private val onlineLazy: Lazy<HybridInitHelper.BizOnlineService> = lazy {
        HybridInitHelper.BizOnlineService()
    }

    override fun getModeSettingService(): HybridInitHelper.BizModeSettingService = modeSettingLazy.value

    override fun getOnlineService(): HybridInitHelper.BizOnlineService = onlineLazy.value
}
