/*
 * Contract for receiving third-party text pushes, one string per message.
 */
package com.didi.sdk.tpush

/** Hears text pushes that arrive through a third-party push channel. */
interface TPushEvent {
    fun onPush(message: String)
}
