// Stand-in for the cross-platform tracking SDK's platform/module info.
package com.didi.crossplatform.track.model

data class TrackerInfo(
    var platform: String? = null,
    var sdkVersion: String? = null,
    var moduleName: String? = null,
    var moduleVersion: String? = null,
    var resource: String? = null
)
