// Stand-in for the cross-platform tracking SDK's engine/bundle info.
package com.didi.crossplatform.track.model

data class TrackInfo(
    var sdkVersion: String? = null,
    var engineName: String? = null,
    var bundleName: String? = null,
    var bundleId: String? = null,
    var bundleVersion: String? = null,
    var appName: String? = null,
    var appVersion: String? = null,
    var pageUrl: String? = null
)
