/*
 * Built only through Builder, which defaults the base URL and namespace to empty strings and the
 * extra info to an empty map; build throws if no context was set.
 */
package com.didi.sdk.business.api

import android.content.Context

/** Where remote toggles come from, and the extra info sent with each toggle request. */
class ToggleConfig private constructor(
    val context: Context,
    val baseUrl: String,
    val namespace: String,
    val extraInfo: () -> Map<String, Any?>
) {
    class Builder {
        private var context: Context? = null
        private var baseUrl = ""
        private var namespace = ""
        /**
         * A function rather than a map, so ToggleManager gets fresh values each time its request
         * handler invokes it.
         */
        private var extraInfo: () -> Map<String, Any?> = { emptyMap() }

        fun setContext(context: Context) = apply { this.context = context }
        fun setBaseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl }
        fun setNamespace(namespace: String) = apply { this.namespace = namespace }
        fun setExtraInfo(extraInfo: () -> Map<String, Any?>) = apply { this.extraInfo = extraInfo }

        /**
         * checkNotNull throws IllegalStateException with the message "context" when setContext was
         * never called.
         */
        fun build() = ToggleConfig(checkNotNull(context) { "context" }, baseUrl, namespace, extraInfo)
    }
}
