/*
 * Robolectric tests that feed smart-call pushes into BusinessServiceProxy.dispatch and watch the
 * calls they make to a local MockWebServer. They cover call-status uploads, the floating call
 * layout and its buttons, drunk-report requests and the rules for their success, and the
 * message-center config the app provides. Each test gets a fresh server whose URL becomes
 * RequestEnvService's base URL, so request paths start at the root. Responses are queued before
 * the action that sends a request. They are then read back in order through takeBody, which fails
 * if no request arrives within five seconds.
 */
package com.peltelin.driver.smartcall

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.didi.push.channel.PushChannel
import com.didi.sdk.business.api.CallService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.SwitchConfig
import com.didi.sdk.business.api.push.BusinessServiceProxy
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.business.core.msg.api.MsgCenterManager
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.didi.sdk.business.core.msg.api.config.MsgCenterConfig
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.business.core.msg.api.model.UnReadMsgCountChangedMsg
import com.didi.sdk.business.core.msg.msgbox.MsgBoxActivity as NewMsgBoxActivity
import com.didi.sdk.business.core.smartcall.api.SmartCallBusinessService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetCallback
import com.peltelin.driver.R
import com.peltelin.driver.msg.msgbox.MsgBoxActivity
import com.peltelin.driver.msg_new.MsgCardFactory
import com.peltelin.driver.order_serving.serving.component.drunkreport.DrunkReportHelper
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult
import com.didichuxing.apollo.sdk.ToggleCenter
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.net.InetAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PushAndApiTest {
    /**
     * Not cached, so each access reads the current test application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        RequestEnvService.getInstance().baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Queues a 200 response with the given body; queued responses are served in request order.
     */
    private fun ok(body: String) = server.enqueue(MockResponse().setBody(body))

    /**
     * Waits up to five seconds for the next recorded request, checks its path and returns its body
     * as text; a timeout returns null and throws at the !!.
     */
    private fun takeBody(path: String): String {
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals(path, request.path)
        return request.body.readUtf8()
    }

    /**
     * Builds a JSON message with the fixed type value and, when data is given, a data key holding
     * it. The message goes under PushChannel.EXTRA_DMC and is dispatched as a push intent.
     */
    private fun push(data: String?) = BusinessServiceProxy.getInstance().dispatch(
        Intent().putExtra(PushChannel.EXTRA_DMC, """{"type":990005${if (data == null) "" else ",\"data\":$data"}}""")
    )

    /**
     * The upload bodies below carry callNum as oid, activeId as phone_id and callType as
     * phone_type.
     */
    private val call = """{"activeId":"a1","callType":2,"callNum":"138"}"""

    @Test
    fun smartCallPushWithoutPermissionUploadsNoPermission() {
        // A push with no data must send nothing, because the first request takeBody sees has to be
        // the call-status upload.
        push(null)
        ok("""{"errno":0}""")
        push(call)
        // Without CALL_PHONE the upload reports status 5 and the service is not left serving.
        assertEquals("oid=138&phone_id=a1&phone_type=2&status=5", takeBody("/dUploadCallStatus"))
        assertFalse(SmartCallBusinessService.getInstance().isServing())
    }

    @Test
    fun smartCallPushShowsOneCallLayoutThatReportsAndOpensTheMsgBoxOfTheVersion() {
        // Permission and serving state are set first because the service is a shared singleton.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        SmartCallBusinessService.getInstance().setServing(false)
        // Two responses: one for the status 1 report on showing, one for the status 3 report on
        // reject below.
        repeat(2) { ok("""{"errno":0}""") }
        push(call)
        push(call)
        // Views added through the WindowManager are read from its Robolectric shadow; two
        // identical pushes must leave one CallIngLayout.
        val wm = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        val layouts = wm.views.filterIsInstance<CallIngLayout>()
        assertEquals(1, layouts.size)
        assertTrue(SmartCallBusinessService.getInstance().isServing())
        assertTrue(takeBody("/dUploadCallStatus").endsWith("status=1"))
        // Clicks the message-box button once with the new-version toggle off and once with it on,
        // re-initializing MsgCenterManager after each toggle change.
        listOf(false, true).forEach { newBox ->
            ToggleCenter.setToggle(MsgCenterConfig.NEW_VERSION_TOGGLE, newBox, null)
            MsgCenterManager.getInstance().init(MsgCenterManager.getInstance().getConfig())
            layouts[0].findViewById<TextView>(R.id.call_msg_box_tv).performClick()
        }
        ToggleCenter.clear() // nextStartedActivity gives the latest start first
        assertEquals(NewMsgBoxActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(MsgBoxActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Reject uploads status 3, ends serving and removes the layout from the window manager.
        layouts[0].findViewById<TextView>(R.id.call_reject_tv).performClick()
        assertTrue(takeBody("/dUploadCallStatus").endsWith("status=3"))
        assertFalse(SmartCallBusinessService.getInstance().isServing())
        assertTrue(wm.views.none { it is CallIngLayout })
    }

    /**
     * Results go to a blocking queue, which can be polled with a timeout while callbacks arrive.
     * super.onReportSucceed runs first, so the base class's success handling still happens.
     */
    private class ReportCallback(val results: LinkedBlockingQueue<Any>) : DrunkReportHelper.TripInfoPageReportCallback() {
        override fun onReportFailed() {
            results.add("failed")
        }

        override fun onReportSucceed(info: DrunkReportResult.Data) {
            super.onReportSucceed(info)
            results.add(info)
        }
    }

    @Test
    fun drunkReportSucceedsOnlyWithErrnoZeroAndData() {
        val results = LinkedBlockingQueue<Any>()
        // An empty order id fails at once without a request: poll() without waiting must already
        // find the failure.
        DrunkReportHelper.report("", "q1", "1", ReportCallback(results))
        assertEquals("failed", results.poll())

        // errno 0 with data succeeds; the body sends oid, question_id and answer_type in argument
        // order, and a success broadcast is sent.
        ok("""{"errno":0,"data":{"title":"Thanks"}}""")
        DrunkReportHelper.report("o1", "q1", "1", ReportCallback(results))
        assertEquals("Thanks", (results.poll(5, TimeUnit.SECONDS) as DrunkReportResult.Data).title)
        assertEquals("oid=o1&question_id=q1&answer_type=1", takeBody("/dDrunkReport"))
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "com.didi.sdk.business.api.action.drunk_report_succeed" })

        // Three failures in order: a nonzero errno despite data, errno 0 without data, and an HTTP
        // 500; each report uses one response.
        ok("""{"errno":1,"data":{"title":"x"}}""")
        ok("""{"errno":0}""")
        server.enqueue(MockResponse().setResponseCode(500))
        repeat(3) {
            DrunkReportHelper.report("o1", "q1", "1", ReportCallback(results))
            assertEquals("failed", results.poll(5, TimeUnit.SECONDS))
        }

        // The wait-passenger request reads question_id from the response data into questionId.
        ok("""{"errno":0,"data":{"question_id":"q9","title":"Drunk?"}}""")
        DrunkReportHelper.requestWhenWaitPassenger("o2", object : DrunkReportHelper.RequestReportInfoCallback {
            override fun onGetReportInfo(info: DrunkReportInfo.Data) {
                results.add(info.questionId!!)
            }

            override fun onGetReportInfoFailed() {
                results.add("failed")
            }
        })
        assertEquals("q9", results.poll(5, TimeUnit.SECONDS))
    }

    @Test
    fun msgCenterGetsTheAppCallbacksCardsAndData() {
        // The config MsgCenterManager holds; its business functions, card factory and data loader
        // are checked in turn.
        val config = MsgCenterManager.getInstance().provider!!
        val callbacks = config.getBusinessFunction()!!
        // event_type 1 must put the driver online, and an object without event_type must take it
        // offline.
        callbacks.onStateChanged(JSONObject("""{"event_type":1}"""))
        assertTrue(callbacks.isOnline())
        callbacks.onStateChanged(JSONObject("{}"))
        assertFalse(CarStatusManager.getInstance().isOnline())
        // A null switch reads as off.
        SwitchConfig.getInstance().setSwitch(null)
        assertFalse(callbacks.isSwitchOn())
        callbacks.onCallStatus("ring", 1, "a", "b")
        // onCallStatus passes the event name as the 'event' extra of a
        // CallService.ACTION_CALL_STATUS broadcast.
        assertEquals("ring", shadowOf(app).broadcastIntents.last { it.action == CallService.ACTION_CALL_STATUS }.getStringExtra("event"))

        val counts = ArrayList<Int>()
        val badge = object : ICardFactory.ViewHolderCallBack {
            override fun updateMsgCount(msgCount: UnReadMsgCountChangedMsg) {
                counts.add(msgCount.count)
            }
        }
        val parent = FrameLayout(app)
        (0..3).forEach { assertNotNull(config.getCardFactory()!!.createCard(parent, it, badge)) }
        assertNull(config.getCardFactory()!!.createCard(parent, 4, badge))
        val card = MsgCardFactory().createCard(parent, 0, badge)!!
        // The 2 passed here is the count the badge callback receives; two clicks must report it
        // only once.
        card.bindData(MsgCardFactory.Msg("Title", "Body", null, 2))
        assertEquals("Title", card.getItemView().findViewById<TextView>(R.id.msg_card_title_tv).text.toString())
        repeat(2) { card.getItemView().performClick() }
        assertEquals(listOf(2), counts)

        ok("""{"tabs":[{"id":1,"title":"Notices"}]}""")
        val tabs = LinkedBlockingQueue<String>()
        // The first three arguments go out as msg_type, sub_type and version, as the body check
        // below shows.
        config.getMsgData()!!.loadMsgData(0, 1, 2, object : NetCallback<PagerInfo> {
            override fun onReceiveResponse(id: String?, result: PagerInfo?) {
                tabs.add(result!!.tabs[0].title)
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
        })
        assertEquals("Notices", tabs.poll(5, TimeUnit.SECONDS))
        assertEquals("msg_type=0&sub_type=1&version=2", takeBody("/dGetMsgCenterData"))

        // Runs any main-looper tasks the test left queued before it ends.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
