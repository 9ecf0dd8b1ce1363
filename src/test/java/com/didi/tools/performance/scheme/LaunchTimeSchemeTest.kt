/*
 * Checks the launch-time deep link end to end. Routing it through DRouter writes the job id, the
 * upload flag, the app version and the build version into SchemeConfigStore. LaunchTimeUploader
 * later reads those values back when it builds its POST. The uploader's context must already be
 * set when the link is routed, or nothing is stored. The upload test points the JVM's plain-HTTP
 * proxy at a MockWebServer, so the real upload URL can be captured without any network.
 */
package com.didi.tools.performance.scheme

import android.app.Application
import com.didi.drouter.api.DRouter
import com.didi.tools.performance.scheme.model.StartUploadModel
import com.didi.tools.performance.scheme.utils.SchemeConfigStore
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LaunchTimeSchemeTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, not a stored value: each read calls getInstance with the current Robolectric
     * application.
     */
    private val store get() = SchemeConfigStore.getInstance(app)
    /**
     * job_id=42 and flag=1 are the values that the assertions below expect to find stored and
     * posted.
     */
    private val uri = "peltelin://driver/performance/launch_time?job_id=42&flag=1"

    @Test
    fun routedSchemeStoresVersionsFlagAndJob() {
        assertTrue(DRouter.build(uri).start()) // registered by start-up
        assertEquals("42", store.getString("job_id", "0"))
        assertTrue(store.getBoolean("enable_upload_flag", false))
        assertEquals("1.24.2", store.getString("app_version", "")) // the manifest's version
        assertEquals("367", store.getString("build_version", ""))

        // This link has no job_id, so job_id reads back as 0 and the earlier 42 is not kept.
        // flag=0 turns the upload flag off.
        DRouter.build("peltelin://driver/performance/launch_time?flag=0").start()
        assertEquals("0", store.getString("job_id", "0"))
        assertFalse(store.getBoolean("enable_upload_flag", true))
    }

    @Test
    fun schemeStoresNothingBeforeTheUploaderHasItsContext() {
        LaunchTimeUploader.getInstance().context = null
        try {
            DRouter.build(uri).start()
        } finally {
            // Restored in finally so the shared uploader singleton keeps its context for later
            // tests, even if routing throws.
            LaunchTimeUploader.getInstance().context = app
        }
        assertEquals("0", store.getString("job_id", "0"))
        assertFalse(store.getBoolean("enable_upload_flag", false))
    }

    @Test
    fun uploadPostsOnlyWhenFlagIsOn() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("{}"))
            server.start()
            // A client that honours the JVM proxy settings now sends every plain-HTTP request to
            // the mock server. Because of that, the server sees the full target URL in the request
            // line, which is checked below.
            System.setProperty("http.proxyHost", "127.0.0.1")
            System.setProperty("http.proxyPort", server.port.toString())
            try {
                val model = StartUploadModel(mapOf<String, Any>("total_cost" to 900))
                LaunchTimeUploader.getInstance().upload(model)
                // The upload flag is still off here, so waiting 300 ms with no request shows that
                // upload sent nothing.
                assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))

                DRouter.build(uri).start()
                LaunchTimeUploader.getInstance().upload(model)
                val request = server.takeRequest(5, TimeUnit.SECONDS)!!
                assertEquals("POST ${SchemeUploadConfig.UPLOAD_URL} HTTP/1.1", request.requestLine)
                val body = JSONObject(request.body.readUtf8())
                assertEquals("42", body.getString("job_id"))
                // version is the app version followed by the build version in parentheses.
                assertEquals("1.24.2(367)", body.getString("version"))
                assertEquals(900, body.getJSONObject("data").getJSONObject("launch").getInt("total_cost"))
            } finally {
                // Cleared so later tests in the same JVM don't send traffic through a closed
                // server.
                System.clearProperty("http.proxyHost")
                System.clearProperty("http.proxyPort")
            }
        }
    }
}
