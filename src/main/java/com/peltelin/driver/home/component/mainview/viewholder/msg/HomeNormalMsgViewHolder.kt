package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.peltelin.driver.R

/** The home page's normal message card; a click on it is tracked. */
open class HomeNormalMsgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    open fun performCardClick(msg: HHHomeMsg) {
        EventTracker.getInstance().trackEvent(EVENT_CARD_CLICK, null, mapOf("card" to javaClass.simpleName))
    }

    companion object {
        const val LAYOUT_ID = R.layout.hh_home_msg_normal_card
        const val EVENT_CARD_CLICK = "hh_home_msg_card_click"
    }
}
