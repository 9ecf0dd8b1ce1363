/*
 * baseUrl returns a set URL unchanged; otherwise it resolves the default host on every read, so
 * later HostResolver.server changes take effect.
 */
package com.didi.sdk.business.api

/** The driver API base URL: the one set, else the driver API host through [HostResolver]. */
object RequestEnvService {
    @JvmStatic
    fun getInstance(): RequestEnvService = this

    @Volatile
    private var url: String? = null

    var baseUrl: String
        get() = url ?: HostResolver.resolveHost("api.saas.example/biz-api/v1/driver/")
        set(value) {
            url = value
        }
}
