/*
 * Builds the message centre's card views: pictures get the picture layout, text, service-notice
 * and broadcast share the text layout, and other types get no card. A card shows a Msg's title,
 * content and image. On its first click, the card reports the unread count the Msg carries.
 */
package com.peltelin.driver.msg_new

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.core.msg.api.config.CardViewType
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.didi.sdk.business.core.msg.api.config.IMsgCard
import com.didi.sdk.business.core.msg.api.model.UnReadMsgCountChangedMsg
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R

/** Makes the message centre's cards: text, picture, service notice and broadcast. */
class MsgCardFactory {

    fun createCard(parent: ViewGroup, viewType: Int, callBack: ICardFactory.ViewHolderCallBack): IMsgCard? {
        // An unknown view type returns null from the whole function before anything is inflated.
        val layoutId = when (viewType) {
            CardViewType.HOLDER_TYPE_PIC -> R.layout.hh_msg_card_pic
            CardViewType.HOLDER_TYPE_TEXT, CardViewType.HOLDER_TYPE_SERVICE_NOTICE,
            CardViewType.HOLDER_TYPE_BROADCAST -> R.layout.hh_msg_card_text
            else -> return null
        }
        // attachToRoot is false, so the card comes back unattached and the parent only supplies
        // layout params.
        return MsgCard(LayoutInflater.from(parent.context).inflate(layoutId, parent, false), callBack)
    }

    /** A card's data: its texts, picture and the unread count once it is read. */
    class Msg(val title: String?, val content: String?, val imageUrl: String?, val unreadAfterRead: Int) {
        var read = false
    }

    private class MsgCard(private val view: View, private val callBack: ICardFactory.ViewHolderCallBack) : IMsgCard {
        override fun getItemView(): View = view

        override fun bindData(data: Any?) {
            // Data that is not a Msg, including null, leaves the view as last bound.
            val msg = data as? Msg ?: return
            // Safe calls skip whichever of these views the inflated layout lacks.
            view.findViewById<TextView>(R.id.msg_card_title_tv)?.text = msg.title
            view.findViewById<TextView>(R.id.msg_card_content_tv)?.text = msg.content
            view.findViewById<NetImageView>(R.id.msg_card_image)?.loadImage(msg.imageUrl)
            // Replaced on each bind, so a recycled view reacts only to its current message.
            view.setOnClickListener {
                // E.g. a Msg with unreadAfterRead 4 reports 4 on its first click; later clicks
                // report nothing because read is already true.
                if (!msg.read) {
                    msg.read = true
                    callBack.updateMsgCount(UnReadMsgCountChangedMsg(msg.unreadAfterRead))
                }
            }
        }
    }
}
