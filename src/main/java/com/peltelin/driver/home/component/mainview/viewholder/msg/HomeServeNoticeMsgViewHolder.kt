/*
 * Home message view holder that reuses all rendering from HomeNormalMsgViewHolder and adds a
 * factory inflating LAYOUT_ID.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.core.home.msg.HHHomeMsg

//通用正常样式消息
class HomeServeNoticeMsgViewHolder(itemView: View) : HomeNormalMsgViewHolder(itemView) {

    /**
     * Only delegates to the parent, so card clicks behave as for normal messages.
     */
    override fun performCardClick(msg: HHHomeMsg) {
        super.performCardClick(msg)
    }

    companion object {
        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomeServeNoticeMsgViewHolder {
            // Passing false leaves attaching to the caller; root, possibly null, only supplies
            // layout params.
            val view = layoutInflater.inflate(LAYOUT_ID, root, false)
            return HomeServeNoticeMsgViewHolder(view)
        }
    }
}
