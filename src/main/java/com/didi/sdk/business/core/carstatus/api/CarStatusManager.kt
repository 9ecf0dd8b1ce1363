/*
 * Implements the online-state interface with one volatile field, so isOnline sees the last state
 * set from any thread; only ONLINE counts as online.
 */
package com.didi.sdk.business.core.carstatus.api

/** Keeps the driver's current online state; offline until told otherwise. */
object CarStatusManager : OnlineStateBusinessServiceProvider {
    @JvmStatic
    fun getInstance(): CarStatusManager = this

    @Volatile
    private var state = OnlineStateBusinessServiceProvider.State.OFFLINE

    override fun isOnline(): Boolean = state == OnlineStateBusinessServiceProvider.State.ONLINE

    override fun setState(state: OnlineStateBusinessServiceProvider.State) {
        this.state = state
    }
}
