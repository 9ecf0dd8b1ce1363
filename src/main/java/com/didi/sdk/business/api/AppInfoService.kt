/*
 * appId and companyId stay null until the host assigns them, while packageName reads the app
 * context on every access and throws if that context was never set.
 */
package com.didi.sdk.business.api

/** App identity: package name from the app context, app and company ids as the host sets them. */
object AppInfoService {
    @JvmStatic
    fun getInstance(): AppInfoService = this

    var appId: String? = null
    var companyId: String? = null

    val packageName: String
        get() = ContextProviderService.appContext.packageName
}
