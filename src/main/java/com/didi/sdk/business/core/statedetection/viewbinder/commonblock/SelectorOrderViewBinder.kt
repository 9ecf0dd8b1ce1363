/*
 * It binds SelectorOrder items in the MultiTypeAdapter, inflating one row layout per holder. Each
 * bind fills title and content and shows or hides the divider from the flag OrderSelectorActivity
 * set.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.peltelin.driver.R
import me.drakeet.multitype.ItemViewBinder

/** One order row: title, detail and, unless it is the last row, a divider. */
class SelectorOrderViewBinder(private val context: Context) :
    ItemViewBinder<StateDetectSelectorOrderListResponse.SelectorOrder, SelectorOrderViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.hh_state_detection_item_selector_order, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectSelectorOrderListResponse.SelectorOrder) {
        holder.title.text = item.title
        holder.content.text = item.content
        // GONE rather than INVISIBLE, so the last row gives no space to a divider.
        holder.divider.visibility = if (item.isShowDivider()) View.VISIBLE else View.GONE
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a row layout missing any of these ids fail when the holder is created.
         */
        val title: TextView = view.findViewById<TextView>(R.id.tx_order_title)!!
        val content: TextView = view.findViewById<TextView>(R.id.tx_order_content)!!
        val divider: View = view.findViewById<View>(R.id.order_divider)!!
    }
}
