/*
 * A clickable tips banner that inflates its layout into itself, exposes the close icon so callers
 * can attach a handler, and pins itself to its parent's top-right.
 */
package com.sdk.address.waypointV6.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import com.sdk.address.R
import com.sdk.address.util.DisplayUtils

class WayPointAddTipsViewV6 (context: Context) : RelativeLayout(context){

    /**
     * Assigned in init, so it is set once the constructor returns.
     */
    lateinit var closeView : ImageView

    init {
        initView()
    }

    private fun initView(){
        // A clickable view consumes the touches it receives, so taps on the banner do not fall
        // through.
        isClickable = true
        val rootView = LayoutInflater.from(context).inflate(R.layout.way_point_tips_layout_view_v6,this)
        closeView = rootView.findViewById(R.id.way_point_address_click_tips_close)

        val topMargin = DisplayUtils.dpToPx(context,14f)
        val rightMargin = DisplayUtils.dpToPx(context,58f)
        val params =LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.addRule(ALIGN_PARENT_RIGHT)
        // A negative margin pulls the banner 14dp above its parent's top edge.
        params.topMargin = -topMargin
        params.rightMargin = rightMargin

        layoutParams = params
    }

}
