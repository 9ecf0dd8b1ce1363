/*
 * Counts location-report failures and sends a tracking event once the count reaches a limit read
 * from a remote toggle. The companion registers itself as the toggle listener when first accessed,
 * so the limit is set in init and refreshed on each toggle change. trackLocReportErr and
 * resetLocReportErrCount share one counter, which is cleared only by reaching the limit or by
 * calling resetLocReportErrCount. A limit of zero or less turns counting off.
 */
package com.didi.sdk.business.core.locationreport.utils

import androidx.annotation.IntDef
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.ToggleManager
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didi.sdk.business.api.TrackManager
import com.didichuxing.apollo.sdk.IToggle

/**
 * 位置上报异常埋点工具类
 */
class LocationReportTrackUtil {

    companion object : ToggleServiceProvider.OnToggleChangedListener {

        private const val TAG = "HhLocationReportTrackUtil -> "

        // 每轮定位上传异常的类型
        const val ERR_TYPE_LOC_EMPTY = 1         // 无定位
        const val ERR_TYPE_REPORT_EXCEPTION = 2  // 上报接口异常
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_CONNECTED = 3 // 上报服务端异常但push推送可用
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED = 4 // 上报服务端异常且push推送不可用

        /**
         * 定位上传异常的次数限制
         * 连续N次上报异常后再埋点
         * 默认为0，表示不开启
         */
        private var locUploadErrCountLimit = 0

        /**
         * 定义类型并限制取值为ERR_TYPE_*常量之一
         */
        @IntDef(ERR_TYPE_LOC_EMPTY, ERR_TYPE_REPORT_EXCEPTION, ERR_TYPE_REPORT_FAIL_WITH_PUSH_CONNECTED, ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED)
        @Retention(AnnotationRetention.RUNTIME)
        annotation class LocReportErrType

        /**
         * 定位上传异常次数计数器
         */
        private var locUploadErrCount = 0

        /**
         * Runs on first access to the companion; the toggle returned here sets the starting limit,
         * and passing this lets onToggleChanged refresh it later.
         */
        init {
            // 观测位置上报异常的apollo开关
            val toggle = ToggleManager.getInstance().getToggle("kfdriver_mixing_err_report", false, this)
            refreshLocReportErrCountLimit(toggle)
        }

        private fun refreshLocReportErrCountLimit(toggle: IToggle) {
            if (toggle.allow()) {
                // 开关开启则去apollo参数配置读取启动阈值，不配置则默认为0，不启动上报监控
                locUploadErrCountLimit = toggle.experiment?.getParam("loc_report_err_count_down", 0) ?: 0
            } else {
                // 开关关闭则阈值置为0，停止位置上传异常监控上报
                locUploadErrCountLimit = 0
            }

            if (locUploadErrCountLimit > 0) {
                // 开启了定位上传异常监控，每隔多少次上报一次异常次数
                Logger.getInstance().info(TAG + "坐标流上传异常监控已开启，每出错" + locUploadErrCountLimit + "次上报一次埋点")
            } else {
                Logger.getInstance().info(TAG + "坐标流上传异常监控已禁用")
            }
        }

        override fun onToggleChanged(toggle: IToggle) {
            refreshLocReportErrCountLimit(toggle)
        }

        /**
         * 重置上传异常次数计数器
         */
        @JvmStatic
        fun resetLocReportErrCount() {
            locUploadErrCount = 0
        }

        /**
         * 记录位置上报的异常次数
         */
        @JvmStatic
        fun trackLocReportErr(@LocReportErrType errType: Int) {
            // While monitoring is off, failures are dropped without touching the counter, so an
            // old count carries over if monitoring is turned on again.
            if (locUploadErrCountLimit <= 0) {
                // 上报阈值不大于0时认为未开启上报监控
                return
            }
            locUploadErrCount++
            if (locUploadErrCount >= locUploadErrCountLimit) {
                Logger.getInstance().info(TAG + "坐标流上报异常（已连续失败" + locUploadErrCount + "次）")
                // 连续失败次数达到阈值，上报埋点并重置计数
                TrackManager.getInstance().track("tech_loc_report_fail", mapOf("err_type" to errType))
                resetLocReportErrCount()
            }
        }

    }

}
