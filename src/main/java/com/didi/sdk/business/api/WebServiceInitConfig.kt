package com.didi.sdk.business.api

/** The services the host hands to the web (H5) container. */
interface WebServiceInitConfig {
    /** Serves the H5 mode-setting requests. */
    fun getModeSettingService(): Any

    /** Serves the H5 online-state requests. */
    fun getOnlineService(): Any
}
