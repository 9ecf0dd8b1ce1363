/*
 * Declares the callback DriverInfoService calls with true on login and false on logout.
 */
package com.didi.sdk.business.api

interface DriverInfoServiceProvider {
    interface LoginStateChangedListener {
        fun onLoginStateChanged(isLogin: Boolean)
    }
}
