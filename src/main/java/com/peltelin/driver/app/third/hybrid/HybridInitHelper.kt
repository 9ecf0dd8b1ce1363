/*
 * Adapters that answer the H5 container by delegating: display mode goes to BaseRawActivity's
 * static mode, and online state goes to CarStatusManager.
 */
package com.peltelin.driver.app.third.hybrid

import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.business.view.BaseRawActivity

/** The services the H5 container asks the app for. */
object HybridInitHelper {

    /** H5 mode-setting requests: read and change the pages' shared display mode. */
    class BizModeSettingService {
        fun getMode(): Int = BaseRawActivity.getMode()

        fun setMode(mode: Int) = BaseRawActivity.setMode(mode)
    }

    /** H5 online-state requests. */
    class BizOnlineService {
        fun isOnline(): Boolean = CarStatusManager.getInstance().isOnline()
    }
}
