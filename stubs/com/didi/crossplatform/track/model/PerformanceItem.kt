// Stand-in for the cross-platform tracking SDK's performance event kinds.
package com.didi.crossplatform.track.model

class PerformanceItem {
    enum class CommonIndicator { INTERACTION_TIME }
}
