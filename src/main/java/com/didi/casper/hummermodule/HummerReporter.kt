/*
 * Reports engine indicators for three steps: config update, bundle download and bundle unzip. Each
 * step has a start call and an end call that carries success and an error message, and page
 * interaction time is reported separately. Config reports build track info with only the SDK
 * version and engine name. Bundle reports use the fuller Casper-tagged tracker from getTracker.
 * End calls turn a null error message into an empty string before reporting.
 */
package com.didi.casper.hummermodule

import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.PerformanceItem
import com.didi.crossplatform.track.model.TrackInfo

class HummerReporter {

    companion object {

        fun reportConfigUpdateStart() {
            val trackInfo = TrackInfo()
            trackInfo.sdkVersion = HUMMER_SDK_VERSION
            trackInfo.engineName = "Hummer"
            PTracker(trackInfo).report(EngineItem.CommonIndicator.UPDATE_CONFIG)
        }

        /**
         * success defaults to false but errorMsg has no default, so a caller can only omit success
         * by passing errorMsg as a named argument.
         */
        fun reportConfigUpdateEnd(success: Boolean = false, errorMsg: String?) {
            val trackInfo = TrackInfo()
            trackInfo.sdkVersion = HUMMER_SDK_VERSION
            trackInfo.engineName = "Hummer"
            PTracker(trackInfo).report(EngineItem.CommonIndicator.UPDATE_CONFIG, success, errorMsg
                ?: "")
        }

        fun reportBundleDownloadStart() {
            getTracker().report(EngineItem.CommonIndicator.DOWNLOAD_BUNDLE)
        }

        fun reportBundleDownloadEnd(success: Boolean = false, errorMsg: String?) {
            getTracker().report(EngineItem.CommonIndicator.DOWNLOAD_BUNDLE, success, errorMsg ?: "")
        }

        fun reportBundleUnzipStart() {
            getTracker().report(EngineItem.CommonIndicator.UNZIP_BUNDLE)
        }

        fun reportBundleUnzipEnd(success: Boolean = false, errorMsg: String?) {
            getTracker().report(EngineItem.CommonIndicator.UNZIP_BUNDLE, success, errorMsg ?: "")
        }

        /**
         * Reports the milliseconds from startTime to now, so startTime must come from
         * System.currentTimeMillis; for example, a start of 1000 and a now of 1250 gives 250. A
         * null or empty pageUrl sends nothing.
         */
        fun reportBizInteractionTime(startTime: Long, pageUrl: String?) {
            if (pageUrl == null || pageUrl.isEmpty()) {
                return
            }
            val costTime = System.currentTimeMillis() - startTime
            val trackInfo = TrackInfo()
            trackInfo.sdkVersion = HUMMER_SDK_VERSION
            trackInfo.engineName = "Hummer"
            // Unlike the config reports, this fills in the same bundle and app fields as
            // getTracker, plus the page URL.
            trackInfo.bundleName = CASPER_MODULE_NAME
            trackInfo.bundleId = CASPER_MODULE_NAME
            trackInfo.bundleVersion = CASPER_MODULE_VERSION
            trackInfo.appName = CASPER_MODULE_NAME
            trackInfo.appVersion = CASPER_MODULE_VERSION
            trackInfo.pageUrl = pageUrl
            PTracker(trackInfo).report(PerformanceItem.CommonIndicator.INTERACTION_TIME, costTime)
        }
    }
}
