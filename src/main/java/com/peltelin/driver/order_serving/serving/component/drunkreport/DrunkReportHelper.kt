/*
 * Sends a report for an order and fetches report info over the network through DrunkReportApi,
 * turning each result into exactly one success or failure callback. The class cannot be
 * instantiated, so callers use only the companion's functions. A network response counts as
 * success only when it is non-null, its errno is 0 and its data is present.
 * TripInfoPageReportCallback extends the report callback so that a success also sends a broadcast.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.sendBroadcast
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

class DrunkReportHelper private constructor() {

    companion object {

        internal const val ACTION_TRIP_DRUNK_REPORT_SUCCEED =
            "com.didi.sdk.business.api.action.drunk_report_succeed"

        internal const val REPORT_LOADING_TIMEOUT = 6000L

        internal const val REPORT_RESULT_SHOW_DURATION_IN_SECOND = 3

        @JvmStatic
        fun report(
            orderId: String?, questionId: String?, answerType: String,
            callback: TripInfoPageReportCallback
        ) {
            // The cast makes this call resolve to the ReportCallback overload. Without it, the
            // more specific overload would be chosen, and the function would call itself forever.
            report(orderId, questionId, answerType, callback as ReportCallback)
        }

        fun report(
            orderId: String?, questionId: String?, answerType: String?,
            callback: ReportCallback
        ) {
            // If any id is missing or empty, the report fails at once, on the caller's thread,
            // without sending a request.
            if (StringUtils.isEmpty(orderId) || StringUtils.isEmpty(questionId) || StringUtils.isEmpty(answerType)) {
                BusinessLogger.getInstance().log("", "report cancel")
                callback.onReportFailed()
                return
            }
            DrunkReportApi
                .report(orderId!!, questionId!!, answerType!!, object : NetRequestCallback<DrunkReportResult> {
                    override fun onReceiveResponse(id: String?, result: DrunkReportResult?) {
                        val reportData = result?.data
                        // Example: a response with errno 1 and data present still goes to
                        // onReportFailed.
                        if (result == null || result.errno != 0 || reportData == null) {
                            callback.onReportFailed()
                            return
                        }
                        callback.onReportSucceed(reportData)
                    }

                    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                        callback.onReportFailed()
                    }
                })
        }

        /**
         * Uses the same success check as report, but orderId is not validated before the request.
         */
        fun requestWhenWaitPassenger(orderId: String, callback: RequestReportInfoCallback) {
            DrunkReportApi.getReportInfo(orderId, object : NetRequestCallback<DrunkReportInfo> {
                override fun onReceiveResponse(id: String?, result: DrunkReportInfo?) {
                    val reportInfoData = result?.data
                    if (result == null || result.errno != 0 || reportInfoData == null) {
                        callback.onGetReportInfoFailed()
                        return
                    }
                    callback.onGetReportInfo(reportInfoData)
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    callback.onGetReportInfoFailed()
                }
            })
        }
    }

    //--------------------------------------------举报信息请求回调----------------------------------------
    interface RequestReportInfoCallback {
        fun onGetReportInfo(info: DrunkReportInfo.Data)

        fun onGetReportInfoFailed()
    }

    //--------------------------------------------举报回调----------------------------------------
    interface ReportCallback {
        fun onReportFailed()

        fun onReportSucceed(info: DrunkReportResult.Data)
    }

    /**
     * Subclasses must implement only onReportFailed. If a subclass overrides onReportSucceed, the
     * broadcast is skipped unless it calls super.
     */
    abstract class TripInfoPageReportCallback : ReportCallback {
        override fun onReportSucceed(info: DrunkReportResult.Data) {
            sendBroadcast(DrunkReportHelper.ACTION_TRIP_DRUNK_REPORT_SUCCEED)
        }
    }
}
