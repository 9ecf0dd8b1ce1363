// Stand-in for the cross-platform tracking SDK's tracker: records each report, with a copy of the
// info the tracker was built with, in a list and logs it.
package com.didi.crossplatform.track

import android.util.Log
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.PerformanceItem
import com.didi.crossplatform.track.model.TrackInfo
import com.didi.crossplatform.track.model.TrackerInfo
import java.util.concurrent.CopyOnWriteArrayList

class PTracker private constructor(private val info: Any) {
    constructor(info: TrackInfo) : this(info.copy() as Any)
    constructor(info: TrackerInfo) : this(info.copy() as Any)

    data class Event(
        val info: Any,
        val kind: String,
        val indicator: Enum<*>,
        val success: Boolean? = null,
        val errorMsg: String? = null,
        val errorCode: Int? = null,
        val value: Long? = null,
        val extra: Map<String, Any>? = null
    )

    fun report(indicator: EngineItem.CommonIndicator) = record(Event(info, "report", indicator))

    fun report(indicator: EngineItem.CommonIndicator, success: Boolean, errorMsg: String) =
        record(Event(info, "report", indicator, success, errorMsg))

    fun report(indicator: PerformanceItem.CommonIndicator, value: Long) =
        record(Event(info, "report", indicator, value = value))

    fun trackCommonEngineStart(indicator: EngineItem.CommonIndicator, extra: Map<String, Any>) =
        record(Event(info, "engineStart", indicator, extra = HashMap(extra)))

    fun trackCommonEngineEnd(
        indicator: EngineItem.CommonIndicator, success: Boolean, errorMsg: String, errorCode: Int,
        extra: Map<String, Any>
    ) = record(Event(info, "engineEnd", indicator, success, errorMsg, errorCode, extra = HashMap(extra)))

    private fun record(event: Event) {
        events.add(event)
        Log.d("PTracker", event.toString())
    }

    companion object {
        @JvmField
        val events: MutableList<Event> = CopyOnWriteArrayList()
    }
}
