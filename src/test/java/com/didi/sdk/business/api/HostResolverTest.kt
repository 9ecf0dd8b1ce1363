/*
 * Checks that HostResolver turns a host, with or without a path, into an https URL ending in a
 * slash. Once server is set, it replaces the host part and keeps the path, and
 * RequestEnvService.baseUrl follows the same value.
 */
package com.didi.sdk.business.api

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class HostResolverTest {
    @After
    fun reset() {
        // server is static, so it is cleared after each test and later tests get the default https
        // form.
        HostResolver.server = null
    }

    @Test
    fun resolvesHostsToUrlBasesOrToTheSetServer() {
        assertEquals("https://pay.saas.example/", HostResolver.resolveHost("pay.saas.example"))
        assertEquals("https://api.saas.example/biz-api/v1/", HostResolver.resolveHost("api.saas.example/biz-api/v1"))
        HostResolver.server = "http://127.0.0.1:8080/"
        assertEquals("http://127.0.0.1:8080/biz-api/v1/driver/", HostResolver.resolveHost("api.saas.example/biz-api/v1/driver/"))
        assertEquals("http://127.0.0.1:8080/biz-api/v1/driver/", RequestEnvService.getInstance().baseUrl)
    }
}
