package com.didi.sdk.business.core.locationreport.api.listener

/**
 * 定位上报监听
 */
interface IReportListener {

    /**
     * 定位上报信息
     */
    fun onReport()

}
