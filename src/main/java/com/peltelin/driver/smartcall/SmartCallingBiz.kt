/*
 * Reports a smart call's status to the backend. uploadCallStatus builds a dUploadCallStatus
 * request against the current environment's base URL and sends it from ThreadUtils.executor. The
 * optional callback is handed unchanged to NetRequestManager.
 */
package com.peltelin.driver.smartcall

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.tools.utils.ThreadUtils

class SmartCallingBiz {

    companion object {

        @JvmStatic
        fun uploadCallStatus(
            phoneId: String?, phoneType: Int?, status: Int?, oid: String?,
            callback: NetRequestCallback<BaseNetResponse>?
        ) {
            // 在后台线程中上报呼叫状态
            ThreadUtils.executor.execute(Runnable {
                val request = NetRequest.Builder()
                    .url(RequestEnvService.getInstance().baseUrl)
                    .cmd("dUploadCallStatus")
                    .addParam("oid", oid)
                    .addParam("phone_id", phoneId)
                    .addParam("phone_type", phoneType)
                    .addParam("status", status)
                NetRequestManager.getInstance().send(request.build(), callback)
            })
        }
    }
}
