package com.didi.sdk.business.core

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.view.WindowManager
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.smartcall.CallStatus
import com.didi.sdk.business.core.smartcall.api.SmartCallBusinessService
import com.didi.sdk.business.core.smartcall.api.SmartCallManager
import com.didi.sdk.business.core.smartcall.api.config.CallLayout
import com.didi.sdk.business.core.smartcall.api.config.CallLayoutFactory
import com.didi.sdk.business.core.smartcall.api.config.CallStatusListener
import com.didi.sdk.business.core.smartcall.api.config.OpenMsgBoxListener
import com.didi.sdk.business.core.smartcall.api.config.SmartCallConfig
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.google.gson.Gson
import com.peltelin.driver.smartcall.SmartCallingBiz
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmartCallTest {

    class TestCallLayout(context: Context, attrs: AttributeSet?) : CallLayout(context, attrs, 0) {
        fun end(status: CallStatus.Status) = finishCall(status)
        fun box() = openMsgBox()
    }

    @Test
    fun handleCallShowsTheLayoutReportsItsStatusesAndFreesTheServiceWhenItEnds() {
        val app = RuntimeEnvironment.getApplication()
        val statuses = ArrayList<List<Any?>>()
        var layout: TestCallLayout? = null
        var boxOpened = 0
        SmartCallManager.getInstance().init(SmartCallConfig.Builder()
            .setLayoutFactory(object : CallLayoutFactory {
                override fun createLayout(data: SecurityCallEntity) = TestCallLayout(app, null).also { layout = it }
            })
            .setCallStatusListener(object : CallStatusListener {
                override fun onCallStatus(callType: String?, extra1: Int?, errorNo: Int?, errorMsg: String?) {
                    statuses.add(listOf(callType, extra1, errorNo, errorMsg))
                }
            })
            .setOpenMsgBoxListener(object : OpenMsgBoxListener {
                override fun onOpen() {
                    boxOpened++
                }
            })
            .build())
        val entity = Gson().fromJson("""{"activeId":"a1","callType":2,"callNum":"o9"}""", SecurityCallEntity::class.java)
        SmartCallBusinessService.getInstance().setServing(true)
        SmartCallBusinessService.getInstance().handleCall(entity)

        val wm = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        assertTrue(wm.views.contains(layout))
        assertEquals(listOf<Any?>("a1", 2, CallStatus.Status.SHOWN.code, "o9"), statuses[0])
        layout!!.box()
        assertEquals(1, boxOpened)

        layout!!.end(CallStatus.Status.ANSWERED)
        layout!!.end(CallStatus.Status.TIMEOUT)
        assertFalse(wm.views.contains(layout))
        assertEquals(listOf(listOf<Any?>("a1", 2, CallStatus.Status.ANSWERED.code, "o9")), statuses.drop(1))
        assertFalse(SmartCallBusinessService.getInstance().isServing())
    }

    @Test
    fun uploadCallStatusPostsTheCommandAndParsesTheReply() {
        ContextProviderService.appContext = RuntimeEnvironment.getApplication()
        val server = MockWebServer().apply { start(java.net.InetAddress.getByName("127.0.0.1"), 0) }
        RequestEnvService.baseUrl = server.url("/driver/").toString()
        val results = java.util.Collections.synchronizedList(ArrayList<Any?>())
        val done = CountDownLatch(2)
        val callback = object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String?, result: BaseNetResponse?) {
                results.add(result?.errno); done.countDown()
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                results.add("error ${response?.errno}"); done.countDown()
            }
        }
        server.enqueue(MockResponse().setBody("""{"errno":0,"errmsg":"ok"}"""))
        SmartCallingBiz.uploadCallStatus("p1", 2, CallStatus.Status.NO_PERMISSION.code, null, callback)
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/driver/dUploadCallStatus", request.path)
        assertEquals("phone_id=p1&phone_type=2&status=5", request.body.readUtf8())
        server.enqueue(MockResponse().setResponseCode(503))
        val end = System.currentTimeMillis() + 5000
        while (results.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10)
        SmartCallingBiz.uploadCallStatus("p1", 2, 1, "o1", callback)
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(listOf<Any?>(0, "error 503"), results)
        server.shutdown()
    }
}
