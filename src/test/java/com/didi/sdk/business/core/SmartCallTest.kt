/*
 * Checks that uploading a smart-call status posts a form-encoded request and passes the parsed
 * reply to the callback. The test points the request base URL at a local mock server. A first
 * upload is answered with errno 0, and the test checks its path and body. A second upload is
 * answered with HTTP 503 and must reach the error callback. Both callbacks append to one shared
 * list and count down one latch, so the final assertion checks how many replies came and in what
 * order.
 */
package com.didi.sdk.business.core

import android.app.Application
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.smartcall.CallStatus
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.smartcall.SmartCallingBiz
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmartCallTest {

    @Test
    fun uploadCallStatusPostsTheCommandAndParsesTheReply() {
        ContextProviderService.appContext = RuntimeEnvironment.getApplication()
        val server = MockWebServer().apply { start(java.net.InetAddress.getByName("127.0.0.1"), 0) }
        RequestEnvService.baseUrl = server.url("/driver/").toString()
        // The list is synchronized so the test thread and the callbacks can both touch it without
        // losing an entry.
        val results = java.util.Collections.synchronizedList(ArrayList<Any?>())
        // One count per upload, so the await below returns true only after both callbacks have
        // run.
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
        // The null fourth argument adds no field to the body, so only phone id, phone type and
        // status appear.
        assertEquals("phone_id=p1&phone_type=2&status=5", request.body.readUtf8())
        // The failing response is queued before the second upload, so the server has a reply ready
        // when that request arrives.
        server.enqueue(MockResponse().setResponseCode(503))
        val end = System.currentTimeMillis() + 5000
        // The test waits for the first reply before starting the second upload, so the list keeps
        // the order 0 then "error 503".
        while (results.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10)
        SmartCallingBiz.uploadCallStatus("p1", 2, 1, "o1", callback)
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(listOf<Any?>(0, "error 503"), results)
        server.shutdown()
    }
}
