/*
 * Open card holder whose click handler marks a message read, opens its URL when present, and
 * tracks the click with the card class and message id.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.peltelin.driver.R

/** The home page's normal message card: a click marks the message read, opens its link and is tracked. */
open class HomeNormalMsgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    open fun performCardClick(msg: HHHomeMsg) {
        // Marked before the link check, so a message without a URL is still marked read and
        // tracked.
        msg.read = true
        if (!msg.url.isNullOrEmpty()) {
            // NEW_TASK lets startActivity work when the item's context is not an activity.
            itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(msg.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        // The card value is the runtime class, so a subclass reports its own simple name.
        EventTracker.getInstance().trackEvent(EVENT_CARD_CLICK, null, mapOf("card" to javaClass.simpleName, "msg_id" to msg.msgId))
    }

    companion object {
        const val LAYOUT_ID = R.layout.hh_home_msg_normal_card
        const val EVENT_CARD_CLICK = "hh_home_msg_card_click"
    }
}
