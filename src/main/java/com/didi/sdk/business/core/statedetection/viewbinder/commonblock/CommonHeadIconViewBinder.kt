/*
 * Shows a single image for each CommonHeadIconBean row in a MultiTypeAdapter list.
 * onCreateViewHolder inflates the head icon layout, and onBindViewHolder loads the item's imageUrl
 * into its image view, keeping no other state.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.statedetection.data.CommonHeadIconBean
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemCommomHeadIconBinding
import me.drakeet.multitype.ItemViewBinder

class CommonHeadIconViewBinder : ItemViewBinder<CommonHeadIconBean, CommonHeadIconViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The view is not attached here because RecyclerView adds the holder's root view to the
        // parent itself.
        val binding = HhStateDetectionItemCommomHeadIconBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CommonHeadIconBean) {
        holder.binding.image.loadImage(item.imageUrl)
    }

    class ViewHolder(val binding: HhStateDetectionItemCommomHeadIconBinding) : RecyclerView.ViewHolder(binding.root)
}
