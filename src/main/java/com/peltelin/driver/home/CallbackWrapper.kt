/*
 * Wraps an optional home-page callback: when a request finishes, it clears HomeRepository's active
 * listener, forwards the result if a callback exists, then promotes the queued listener.
 */
package com.peltelin.driver.home

import com.peltelin.driver.home.model.HomePageInfo

class CallbackWrapper(private val callback: HomeRepository.Callback?) : HomeRepository.Callback {
    override fun onRequestFinish(homePageInfo: HomePageInfo) {
        HomeRepository.activeListener = null
        callback?.onRequestFinish(homePageInfo)

        // Promote the queued listener, if any, to the active one
        val pendingListener = HomeRepository.pendingListener
        if (pendingListener != null) {
            HomeRepository.pendingListener = null
            // The queued listener has closeAll called on it before it becomes the active listener.
            pendingListener.closeAll()
            HomeRepository.activeListener = pendingListener
        }
    }
}
