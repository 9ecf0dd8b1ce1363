/*
 * SmartCallBusinessService asks it, on the main thread, for one layout per call.
 */
package com.didi.sdk.business.core.smartcall.api.config

import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity

interface CallLayoutFactory {
    fun createLayout(data: SecurityCallEntity): CallLayout
}
