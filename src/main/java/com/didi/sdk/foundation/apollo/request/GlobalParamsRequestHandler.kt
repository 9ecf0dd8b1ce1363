/*
 * Adds shared global parameters to request parameters by calling the supplied getter whenever
 * request parameters are handled.
 */
package com.didi.sdk.foundation.apollo.request

import com.didichuxing.apollo.sdk.net.RequestHandler
import com.didichuxing.apollo.sdk.net.RequestParams

internal class GlobalParamsRequestHandler(
        private val globalParamsGetter: () -> Map<String, Any>
) : RequestHandler() {

    override fun handleRequestParams(requestParams: RequestParams) {
        // The getter runs again on every call, so each request picks up the parameter values
        // current at that moment.
        requestParams.twohundredthirtytwosyvsc().putAll(globalParamsGetter())
    }
}
