/*
 * Builds PTracker instances tagged with platform Offline and a fixed SDK version, and reports
 * common engine start and end events through them. Callers get a tracker from track() and pass it
 * to the start and end helpers. Every extra map built here carries DownloadCore.env.envInfo under
 * o_xenv.
 */
package com.didichuxing.pkg.download.report

import android.text.TextUtils
import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.TrackerInfo
import com.didichuxing.pkg.download.core.DownloadCore
import java.util.HashMap

internal object TrackReporter {

        /**
         * Adds o_pkgtype only when pkgType is non-empty, so a null or empty value yields a map
         * holding just o_xenv.
         */
        internal fun getExtraMap(pkgType: String?): HashMap<String, Any> {
            val map = HashMap<String, Any>()
            if (!TextUtils.isEmpty(pkgType)) {
                map["o_pkgtype"] = pkgType!!
            }
            map["o_xenv"] = DownloadCore.env.envInfo
            return map
        }

    internal fun track(
        moduleName: String? = null,
        moduleVersion: String? = null,
        resource: String? = null
    ): PTracker {
        val info = TrackerInfo()
        info.platform = "Offline"
        info.sdkVersion = "1.7.0"
        // A null or empty argument leaves that TrackerInfo field at its default instead of
        // overwriting it.
        if (!TextUtils.isEmpty(moduleName)) {
            info.moduleName = moduleName
        }
        if (!TextUtils.isEmpty(moduleVersion)) {
            info.moduleVersion = moduleVersion
        }
        if (!TextUtils.isEmpty(resource)) {
            info.resource = resource
        }
        return PTracker(info)

    }

    internal fun trackNoPkgCommonEngineStart(track: PTracker, indicator: EngineItem.CommonIndicator) {
        val extraMap = HashMap<String, Any>()
        extraMap["o_xenv"] = DownloadCore.env.envInfo
        track.trackCommonEngineStart(indicator, extraMap)
    }

    /**
     * errorMsg and errorCode default to empty and zero, so a successful end can omit them.
     */
    internal fun trackNoPkgCommonEngineEnd(
        track: PTracker,
        indicator: EngineItem.CommonIndicator,
        success: Boolean, errorMsg: String = "", errorCode: Int = 0
    ) {
        val extraMap = HashMap<String, Any>()
        extraMap["o_xenv"] = DownloadCore.env.envInfo
        track.trackCommonEngineEnd(indicator, success, errorMsg, errorCode, extraMap)
    }

}
