/*
 * init sets the shared app context, then attaches TtsManager; calling it again with the same app
 * attaches nothing new.
 */
package com.didi.sdk.business.api

import android.app.Application

/** Hands the app to the SDK parts that need it. */
object AppBootstrap {
    @JvmStatic
    fun getInstance(): AppBootstrap = this

    fun init(app: Application) {
        ContextProviderService.appContext = app
        TtsManager.attach(app)
    }
}
