/*
 * Renders one order-list data item as a card with a header image, a "more" link and a nested list
 * of orders, each drawn by SelectorOrderViewBinder. onCreateViewHolder inflates the card layout.
 * onBindViewHolder then tracks the impression, wires the image, text and click handler, and fills
 * the holder's own adapter with the item's orders. Tapping "more" records a click and opens the
 * order selector.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.orderselector.api.OrderSelectorApi
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemCommonCyborgOrderCardLayoutBinding
import com.didi.sdk.business.core.statedetection.track.StateDetectionTracker
import com.didi.sdk.tools.widgets.recyclerview.KfLinearLayoutManager
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class CommonCyborgOrderViewBinder(private val mContext: Context)
    : ItemViewBinder<StateDetectSelectorOrderListResponse.Data, CommonCyborgOrderViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HhStateDetectionItemCommonCyborgOrderCardLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectSelectorOrderListResponse.Data) {
        // With null or empty orders the method returns before tracking or touching any view, so a
        // recycled holder keeps whatever its previous bind displayed.
        if (item.orders.isNullOrEmpty()) return
        // Fires on every bind that has orders, so a card rebound after scrolling back into view is
        // counted again.
        StateDetectionTracker.trackOrderCardShown()
        holder.multiTypeAdapter.register(StateDetectSelectorOrderListResponse.SelectorOrder::class.java, SelectorOrderViewBinder(mContext))
        holder.binding.let {
            it.image.loadImage(item.imageUrl)
            it.txHeadMore.text = item.moreText
            it.moreView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    StateDetectionTracker.trackMoreClicked()
                    // The safe cast passes null when the binder was built with a context that is
                    // not an Activity.
                    OrderSelectorApi.getInstance().show(mContext as? Activity)
                }
            })
            it.recyclerView.layoutManager = KfLinearLayoutManager(mContext)
            it.recyclerView.isFocusableInTouchMode = false
            it.recyclerView.adapter = holder.multiTypeAdapter
            // Every order except the last one shows a divider
            item.orders.forEachIndexed { index, order ->
                order.setShowDivider(index != item.orders.lastIndex)
            }
            // The card's list is cleared before refilling so orders from an earlier bind do not
            // linger, then every row is redrawn.
            holder.items.clear()
            holder.items.addAll(item.orders)
            holder.multiTypeAdapter.setItems(holder.items)
            // A full refresh is used because the list is replaced wholesale, with no per-row
            // change information.
            holder.multiTypeAdapter.notifyDataSetChanged()
        }
    }

    class ViewHolder(val binding: HhStateDetectionItemCommonCyborgOrderCardLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each card has its own adapter and item list, so binding one card leaves the orders of
         * the others in place.
         */
        val multiTypeAdapter = MultiTypeAdapter()
        val items = ArrayList<Any>()
    }
}
