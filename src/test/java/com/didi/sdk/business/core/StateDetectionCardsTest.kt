/*
 * Renders a header-icon item and three order-card items through a MultiTypeAdapter in a
 * RecyclerView, then checks what the binders draw, track and launch. The header image comes from a
 * mock server that serves a 2×2 PNG built in the test. The test first confirms the server got the
 * request, then runs the main looper until the image view has a drawable. It then checks the first
 * card's label, its order rows and their dividers, the tracked events, and that clicking the more
 * view starts the order selector.
 */
package com.didi.sdk.business.core

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.core.orderselector.OrderSelectorActivity
import com.didi.sdk.business.core.statedetection.data.CommonHeadIconBean
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.business.core.statedetection.track.StateDetectionTracker
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.CommonCyborgOrderViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.CommonHeadIconViewBinder
import com.didi.sdk.tools.widgets.NetImageView
import com.didichuxing.omega.sdk.Omega
import com.google.gson.Gson
import com.peltelin.driver.R
import me.drakeet.multitype.MultiTypeAdapter
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StateDetectionCardsTest {

    @Test
    fun bindsTheHeaderAndTheOrderCardAndOpensTheSelectorFromMore() {
        ContextProviderService.appContext = RuntimeEnvironment.getApplication()
        // Clears earlier tracked events, so the counts below include only what this test triggers.
        Omega.clearTrackedEvents()
        val png = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(2, 2, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // Only one response is queued, and it serves the single head.png request.
        val server = MockWebServer().apply { enqueue(MockResponse().setBody(okio.Buffer().write(png))); start(java.net.InetAddress.getByName("127.0.0.1"), 0) }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val card = Gson().fromJson(
            """{"moreText":"More","orders":[{"title":"A"},{"title":"B"},{"title":"C"}]}""",
            StateDetectSelectorOrderListResponse.Data::class.java
        )
        val adapter = MultiTypeAdapter().apply {
            register(CommonHeadIconBean::class.java, CommonHeadIconViewBinder())
            register(StateDetectSelectorOrderListResponse.Data::class.java, CommonCyborgOrderViewBinder(activity))
            // Items are the header, a card with three orders, an empty Data, and a card with one
            // order. Only two card-shown events are expected below, so the empty Data at index 2
            // does not log one.
            setItems(listOf(CommonHeadIconBean(server.url("/head.png").toString()), card,
                StateDetectSelectorOrderListResponse.Data(), Gson().fromJson("""{"orders":[{"title":"D"}]}""",
                    StateDetectSelectorOrderListResponse.Data::class.java)))
        }
        val list = RecyclerView(activity).apply { this.adapter = adapter }

        val head = list.getChildAt(0).findViewById<NetImageView>(R.id.image)!!
        assertEquals("/head.png", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        val end = System.currentTimeMillis() + 5000
        // Runs the main looper until the drawable arrives, for at most 5 seconds, so work posted
        // back from the image load can finish.
        while (head.drawable == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertNotNull(head.drawable)

        val cardView = list.getChildAt(1)
        assertEquals("More", cardView.findViewById<TextView>(R.id.tx_head_more)!!.text.toString())
        val orders = cardView.findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(3, orders.childCount)
        val dividers = (0 until 3).map { orders.getChildAt(it).findViewById<View>(R.id.order_divider)!!.visibility }
        // Every order row except the last shows its divider, so three rows give VISIBLE, VISIBLE,
        // GONE.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), dividers)
        // The last item holds a single order, so its inner list has exactly one child.
        assertEquals(1, list.getChildAt(3).findViewById<RecyclerView>(R.id.recycler_view)!!.childCount)
        assertEquals(List(2) { StateDetectionTracker.EVENT_ORDER_CARD_SHOWN }, Omega.getTrackedEvents().map { it.eventId })

        // The more click must log the more-clicked event last and start OrderSelectorActivity.
        cardView.findViewById<View>(R.id.more_view)!!.performClick()
        assertEquals(StateDetectionTracker.EVENT_MORE_CLICKED, Omega.getTrackedEvents().last().eventId)
        assertEquals(OrderSelectorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        server.shutdown()
    }
}
