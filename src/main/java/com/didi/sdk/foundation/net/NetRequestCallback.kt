/*
 * NetRequestManager calls one of the two per send, on its own thread, with the request's cmd as
 * id.
 */
package com.didi.sdk.foundation.net

/** Hears one driver-API request; T is the type the JSON reply is parsed into. */
interface NetRequestCallback<T> {
    fun onReceiveResponse(id: String?, result: T?)

    /** response is null when the request itself failed (no connection, bad reply). */
    fun onReceiveError(id: String?, response: BaseNetResponse?)
}
