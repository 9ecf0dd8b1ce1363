/*
 * Splits the input at the first slash into host and path, then joins a base to the path and makes
 * sure the result ends in a slash.
 */
package com.didi.sdk.business.api

/**
 * Turns "host/path/" into a URL base. With a server set (e.g. "http://127.0.0.1:8080"), every
 * host resolves to that server, keeping the path.
 */
object HostResolver {
    @JvmStatic
    fun getInstance(): HostResolver = this

    @Volatile
    var server: String? = null

    fun resolveHost(hostAndPath: String): String {
        val slash = hostAndPath.indexOf('/')
        val host = if (slash < 0) hostAndPath else hostAndPath.substring(0, slash)
        val path = if (slash < 0) "" else hostAndPath.substring(slash + 1)
        val base = server?.trimEnd('/') ?: "https://$host"
        return if (path.isEmpty() || path.endsWith("/")) "$base/$path" else "$base/$path/"
    }
}
