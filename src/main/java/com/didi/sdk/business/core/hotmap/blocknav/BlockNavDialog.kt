/*
 * Customizes the base bottom-style dialog by taking the title and main icon views that
 * HHDialogFragment supplies, enlarging the title text and resizing the icon, then handing back the
 * same views.
 */
package com.didi.sdk.business.core.hotmap.blocknav

import android.widget.ImageView
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.didi.sdk.foundation.tools.ScreenUtil
import com.didi.sdk.tools.widgets.KfTextView

class BlockNavDialog(dialogInfo: DialogServiceProvider.DialogInfo) : HHDialogFragment(dialogInfo) {

    override fun getTitleView(): KfTextView? {
        // If the base class returns null, null passes through unchanged.
        val titleView = super.getTitleView()
        titleView?.apply {
            setTextSize(18F)
        }
        return titleView
    }

    override fun getMainIconView(): ImageView? {
        var iconView = super.getMainIconView()
        iconView?.apply {
            val lp = layoutParams
            // Width and height come from the same dimen resource, so the icon is square;
            // reassigning layoutParams makes the view pick up the new size.
            lp.height = ScreenUtil.getDimenPx(R.dimen._150_dp)
            lp.width = ScreenUtil.getDimenPx(R.dimen._150_dp)
            layoutParams = lp
        }
        return iconView
    }
}
