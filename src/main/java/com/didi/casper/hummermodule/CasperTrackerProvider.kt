/*
 * Builds a tracker whose track info tags every report with the Hummer engine and SDK version. It
 * also names the Casper module as both bundle and app, with one shared module version string.
 */
package com.didi.casper.hummermodule

import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.TrackInfo

fun getTracker(): PTracker {
    val trackInfo = TrackInfo().apply {
        sdkVersion = HUMMER_SDK_VERSION
        engineName = "Hummer"
        bundleName = CASPER_MODULE_NAME
        bundleId = CASPER_MODULE_NAME
        bundleVersion = CASPER_MODULE_VERSION
        appName = CASPER_MODULE_NAME
        appVersion = CASPER_MODULE_VERSION
    }
    return PTracker(trackInfo)
}

const val HUMMER_SDK_VERSION = "0.4.4"

const val CASPER_MODULE_NAME = "Casper"

const val CASPER_MODULE_VERSION = "1.0.0"

const val CASPER_HUMMER_CONFIG_NAMESPACE = "CasperNamespace"
