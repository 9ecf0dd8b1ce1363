/*
 * Reading appContext before anything sets it throws UninitializedPropertyAccessException, since it
 * is lateinit.
 */
package com.didi.sdk.business.api

import android.content.Context

/** The application context for SDK code; set when the app starts. */
object ContextProviderService {
    @JvmStatic
    fun getInstance(): ContextProviderService = this

    lateinit var appContext: Context
}
