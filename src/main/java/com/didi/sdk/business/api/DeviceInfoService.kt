/*
 * Exposes the device model, read from Build.MODEL on each access.
 */
package com.didi.sdk.business.api

import android.os.Build

object DeviceInfoService {
    @JvmStatic
    fun getInstance(): DeviceInfoService = this

    val model: String
        get() = Build.MODEL
}
