/*
 * Hands out one shared TextService, which looks up strings by resource name in the app's own
 * package at call time.
 */
package com.didi.sdk.business.api

/** Hands out SDK services. */
object ServiceProvider {
    @JvmStatic
    fun getInstance(): ServiceProvider = this

    private val textService = TextService()

    fun getTextService(): TextService = textService

    /** The app's string resource of the given name, or null when there is none. */
    class TextService {
        fun getText(key: String): String? {
            val context = ContextProviderService.appContext
            val id = context.resources.getIdentifier(key, "string", context.packageName)
            // getIdentifier returns 0 for an unknown name, which becomes null instead of a
            // getString call that would throw.
            return if (id == 0) null else context.getString(id)
        }
    }
}
