// Stand-in for the cross-platform tracking SDK's engine event kinds.
package com.didi.crossplatform.track.model

class EngineItem {
    enum class CommonIndicator { UPDATE_CONFIG, DOWNLOAD_BUNDLE, UNZIP_BUNDLE }
}
