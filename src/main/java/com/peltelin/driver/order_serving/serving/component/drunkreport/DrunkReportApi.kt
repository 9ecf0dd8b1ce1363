/*
 * Both commands take one path. request() starts a builder with the current base URL and the
 * command name, each public method adds its parameters (the order id as "oid", and for a report
 * also the question id and answer type), and send() builds the request and posts it on
 * ThreadUtils.executor.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.tools.utils.ThreadUtils
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/** Driver-API calls of the drunk-passenger report; sent on the worker pool, answered there. */
internal object DrunkReportApi {

    fun report(orderId: String, questionId: String, answerType: String, callback: NetRequestCallback<DrunkReportResult>) {
        send(request("dDrunkReport").addParam("oid", orderId).addParam("question_id", questionId)
            .addParam("answer_type", answerType), callback)
    }

    fun getReportInfo(orderId: String, callback: NetRequestCallback<DrunkReportInfo>) {
        send(request("dGetDrunkReportInfo").addParam("oid", orderId), callback)
    }

    /**
     * The base URL is read when the builder is made, on the calling thread.
     */
    private fun request(cmd: String) = NetRequest.Builder().url(RequestEnvService.getInstance().baseUrl).cmd(cmd)

    private fun <T> send(request: NetRequest.Builder, callback: NetRequestCallback<T>) {
        // build() runs inside the task, so the request is put together on the worker thread.
        ThreadUtils.executor.execute { NetRequestManager.getInstance().send(request.build(), callback) }
    }
}
