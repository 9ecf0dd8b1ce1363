/*
 * Module callback that takes a Boolean offline flag when push starts.
 */
package com.didi.sdk.business.api.push

import com.didichuxing.foundation.module.annotation.Module

@Module
interface OnStartPushListener {

    fun onStartPush(isOffline: Boolean)
}
