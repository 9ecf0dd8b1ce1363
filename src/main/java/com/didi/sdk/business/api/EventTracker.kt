/*
 * Builds an Omega event, attaches the category and params as attrs, and tracks it; TrackManager
 * passes its events through with no category.
 */
package com.didi.sdk.business.api

import com.didichuxing.omega.sdk.Omega

/** Hands events to the analytics SDK; a non-null category goes along as attr "category". */
object EventTracker {
    @JvmStatic
    fun getInstance(): EventTracker = this

    fun trackEvent(eventId: String, category: String?, params: Map<String, Any?>?) {
        val event = Omega.newEvent(eventId)
        val attrs = HashMap<String, Any?>()
        if (category != null) attrs["category"] = category
        // params go in after category, so a params key "category" wins: category "a" with params
        // {category: "b"} sends "b".
        if (params != null) attrs.putAll(params)
        event.putAllAttrs(attrs)
        Omega.trackEvent(event)
    }
}

/** Technical events, tracked without a category. */
object TrackManager {
    @JvmStatic
    fun getInstance(): TrackManager = this

    fun track(eventId: String, params: Map<String, Any>) {
        EventTracker.trackEvent(eventId, null, params)
    }
}
