/*
 * Declares reading and setting the online state, its two values, and a factory from event codes: 1
 * gives ONLINE, while 5 or -1 give OFFLINE.
 */
package com.didi.sdk.business.core.carstatus.api

/** The driver's online (on duty) state. */
interface OnlineStateBusinessServiceProvider {

    fun isOnline(): Boolean

    fun setState(state: State)

    enum class State { OFFLINE, ONLINE }

    object StateFactory {
        /** Event type 1 (went online) gives ONLINE; any other event, or none (0), gives OFFLINE. */
        @JvmStatic
        fun fromEventType(eventType: Int): State = if (eventType == 1) State.ONLINE else State.OFFLINE
    }
}
