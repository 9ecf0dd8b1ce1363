/*
 * Builds message-card holders by view type and gives each one a callback for reporting
 * unread-count changes to the badge.
 */
package com.didi.sdk.business.core.msg.api.config

import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.model.UnReadMsgCountChangedMsg

interface ICardFactory {

    fun createCard(parent: ViewGroup, viewType: Int, callBack: ViewHolderCallBack): Holder?

    /**角标回调*/
    interface ViewHolderCallBack {

        /**更新消息角标*/
        fun updateMsgCount(msgCount: UnReadMsgCountChangedMsg)
    }
}
