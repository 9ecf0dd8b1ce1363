/*
 * Declares internal callbacks for closing one popup banner item or all of them.
 */
package com.peltelin.driver.home.banner.internal

import com.peltelin.driver.home.banner.model.PopupBannerItem

internal interface ChildBannerEventListener {

    fun onClose(data: PopupBannerItem.Data)

    fun closeAll()
}
