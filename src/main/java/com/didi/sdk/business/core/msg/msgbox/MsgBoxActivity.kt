/*
 * It paints the box from CacheManager first so the page isn't blank, then refreshes it from the
 * back end; the cache is the state it shares with other screens.
 */
package com.didi.sdk.business.core.msg.msgbox

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.core.msg.api.MsgCenterManager
import com.didi.sdk.business.core.msg.api.config.CacheManager
import com.didi.sdk.business.core.msg.api.config.MsgCenter
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetCallback

/**
 * The new-version message box: shows the cached tabs at once, then loads the box's tabs through
 * the host's data loader, caches them and shows them.
 */
class MsgBoxActivity : Activity() {
    private lateinit var tabsView: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tabsView = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(tabsView)
        // Kotlin reads getTabCache here, which returns a copy, so later cache writes don't change
        // this list.
        showTabs(CacheManager.getInstance().tabCache)
        MsgCenterManager.getInstance().provider?.getMsgData()
            ?.loadMsgData(MSG_TYPE_BOX, 0, VERSION_NEW, object : NetCallback<PagerInfo> {
                override fun onReceiveResponse(id: String?, result: PagerInfo?) {
                    // A null result or null tabs leaves cache and screen as they were, while an
                    // empty list clears both.
                    val tabs = result?.tabs ?: return
                    CacheManager.getInstance().setTabCache(tabs)
                    // The callback may arrive off the main thread, so views change only on the UI
                    // thread and not once the page is finishing.
                    runOnUiThread { if (!isFinishing) showTabs(tabs) }
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
            })
    }

    private fun showTabs(tabs: List<PagerInfo.Tab>) {
        // Clearing first makes a second call replace the tabs rather than append to them.
        tabsView.removeAllViews()
        tabs.forEach { tab -> tabsView.addView(TextView(this).apply { text = tab.title }) }
    }

    companion object {
        const val MSG_TYPE_BOX = 0
        const val VERSION_NEW = 2

        @JvmStatic
        fun open() {
            val context = MsgCenter.context ?: ContextProviderService.getInstance().appContext
            // The context need not be an activity, hence NEW_TASK.
            context.startActivity(Intent(context, MsgBoxActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
