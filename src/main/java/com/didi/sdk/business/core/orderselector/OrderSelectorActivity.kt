/*
 * The request is built and sent from a background executor, and a good reply is handed back to the
 * UI thread. There show marks every row but the last for a divider before refreshing the adapter.
 */
package com.didi.sdk.business.core.orderselector

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.SelectorOrderViewBinder
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.tools.utils.ThreadUtils
import com.didi.sdk.tools.widgets.recyclerview.KfLinearLayoutManager
import me.drakeet.multitype.MultiTypeAdapter

/** The order selector: loads the driver's selectable orders from the driver API and lists them. */
class OrderSelectorActivity : Activity() {
    private val adapter = MultiTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MultiTypeAdapter picks the binder by item class, so this registration must happen before
        // any SelectorOrder reaches it.
        adapter.register(StateDetectSelectorOrderListResponse.SelectorOrder::class.java, SelectorOrderViewBinder(this))
        setContentView(RecyclerView(this).also {
            it.layoutManager = KfLinearLayoutManager(this)
            it.adapter = adapter
        })
        ThreadUtils.executor.execute {
            val request = NetRequest.Builder().url(RequestEnvService.getInstance().baseUrl).cmd(CMD).build()
            NetRequestManager.getInstance().send(request, object : NetRequestCallback<StateDetectSelectorOrderListResponse> {
                override fun onReceiveResponse(id: String?, result: StateDetectSelectorOrderListResponse?) {
                    // A null reply, a non-zero errno or missing orders leaves the list empty, and
                    // errors are ignored too.
                    val orders = result?.takeIf { it.errno == 0 }?.data?.orders ?: return
                    runOnUiThread { show(orders) }
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
            })
        }
    }

    private fun show(orders: List<StateDetectSelectorOrderListResponse.SelectorOrder>) {
        // For example, three orders give dividers to rows 0 and 1 but not row 2, and a single
        // order gets none.
        orders.forEachIndexed { i, order -> order.setShowDivider(i != orders.lastIndex) }
        adapter.setItems(orders)
        // setItems only swaps the list, so the RecyclerView must be told to redraw.
        adapter.notifyDataSetChanged()
    }

    companion object {
        const val CMD = "dGetSelectorOrderList"
    }
}
