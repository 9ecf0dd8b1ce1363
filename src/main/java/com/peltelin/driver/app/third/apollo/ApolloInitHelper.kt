/*
 * Sets up the toggle-configuration client at startup and keeps it current across login changes.
 * init first registers this object as a login-state listener. It then configures ToggleManager
 * with the app context, a base URL, a namespace, and a supplier of device, driver and app
 * attributes. Every login or logout calls refresh on the manager.
 */
package com.peltelin.driver.app.third.apollo

import android.app.Application
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DeviceInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.ToggleConfig
import com.didi.sdk.business.api.ToggleManager
import kotlin.jvm.JvmStatic

object ApolloInitHelper : DriverInfoServiceProvider.LoginStateChangedListener {

    private const val BASE_URL = "https://as.toggle-config.example/"
    private const val NAMESPACE = "gulf_driver"

    @JvmStatic
    fun init(app: Application) {
        DriverInfoService.getInstance().addLoginStateChangedListener(this)
        ToggleManager.getInstance().init(
            ToggleConfig.Builder()
                .setContext(app)
                .setBaseUrl(BASE_URL)
                .setNamespace(NAMESPACE)
                .setExtraInfo {
                    mutableMapOf<String, Any?>().apply {
                        put("model", DeviceInfoService.getInstance().model)
                        // A missing car level or registered city becomes an empty string, so the
                        // key is still sent with a non-null value.
                        put("car_level", DriverInfoService.getInstance().carLevel ?: "")
                        put(
                            "registered_city",
                            DriverInfoService.getInstance().registeredCity ?: ""
                        )
                        put("app_id", AppInfoService.getInstance().appId)
                        put("company_id", AppInfoService.getInstance().companyId)
                        put("package_name", AppInfoService.getInstance().packageName)
                        put("pid", DriverInfoService.getInstance().pid)
                    }
                }
                .build()
        )
    }

    override fun onLoginStateChanged(isLogin: Boolean) {
        ToggleManager.getInstance().refresh()
    }
}
