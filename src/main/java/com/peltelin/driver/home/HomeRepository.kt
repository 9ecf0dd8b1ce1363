/*
 * Shared home-page request state. Both listener fields are volatile, so a write on one thread is
 * seen by readers on others, and Callback delivers a finished request's page info.
 */
package com.peltelin.driver.home

import com.peltelin.driver.home.banner.internal.ChildBannerEventListener
import com.peltelin.driver.home.model.HomePageInfo

/** Home-page request state: the banner listener of the running request and the one queued after it. */
object HomeRepository {

    interface Callback {
        fun onRequestFinish(homePageInfo: HomePageInfo)
    }

    @Volatile
    internal var activeListener: ChildBannerEventListener? = null

    @Volatile
    internal var pendingListener: ChildBannerEventListener? = null
}
