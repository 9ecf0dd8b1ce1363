/*
 * Finds the audio record service through a service lookup and initialises it with adapters that
 * route its needs to the app's own services. init subscribes the login adapter, adds a page
 * tracker for each new application, and builds a config from the application, the flag and one
 * shared set of adapters. The tracker keeps that config's current activity up to date, so the
 * service can show its guides on the page in front. Uploads go out as multipart posts over OkHttp
 * and report back through a boolean callback.
 */
package com.peltelin.driver.app.third.audiorecorder

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.CallService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.BizAudioUploader
import com.didi.sdk.foundation.core.audiorecorder.api.BizEventTracker
import com.didi.sdk.foundation.core.audiorecorder.api.BizLogger
import com.didi.sdk.foundation.core.audiorecorder.api.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.BizTtsService
import com.didi.sdk.foundation.core.audiorecorder.api.BizViewService
import com.didichuxing.foundation.twohundredthirtytwokwlszrd.twohundredthirtytwosyvsc_2
import com.peltelin.driver.order_serving.OrderStore
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet

/** Start-up glue: finds the audio record service through the SPI and inits it with the app's own services. */
object AudioRecorderInitHelper {

    @JvmStatic
    val service: AudioRecordServiceProvider by lazy {
        // Looked up on the first read and cached. With no provider, error throws
        // IllegalStateException, and lazy retries on the next read.
        twohundredthirtytwosyvsc_2.twohundredthirtytwosyvsc(AudioRecordServiceProvider::class.java).twohundredthirtytwosyvsc()
            ?: error("no AudioRecordServiceProvider listed in META-INF/services")
    }

    /**
     * Built once and shared by every config, so repeated init calls give the service the same
     * adapter objects.
     */
    private val bizManagers = AudioRecordServiceConfig.BizManagers(
        Passport, Online, Order, Tts, Tracker, Log, View, Uploader
    )
    private var config: AudioRecordServiceConfig? = null

    @JvmStatic
    fun init(app: Application, isConfigFlagEnabled: Boolean) {
        val cur = config
        DriverInfoService.getInstance().addLoginStateChangedListener(Passport)
        // Skipped when the config already holds this application, so a repeated init with the same
        // app adds no second tracker.
        if (cur?.context !== app) app.registerActivityLifecycleCallbacks(PageTracker)
        val next = AudioRecordServiceConfig(app, isConfigFlagEnabled, bizManagers)
        // An equal config keeps the instance the service holds, whose activity the tracker updates.
        if (next != cur) {
            // Carries over the page already tracked, so the new config is not left without an
            // activity until the next resume.
            next.activity = cur?.activity
            config = next
        }
        // config!! holds here: config was either non-null and equal to next, or was just set to
        // next.
        service.init(AudioRecordConfig(), config!!)
    }

    /** Keeps the config's activity at the resumed FragmentActivity, for permission requests and guides. */
    private object PageTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            // Only a FragmentActivity is kept, the type the mic guide takes; other activities
            // leave the previous one in place.
            if (activity is FragmentActivity) config?.activity = activity
        }

        override fun onActivityPaused(activity: Activity) {
            // Cleared only when the pausing page is the one held. The config therefore never keeps
            // a paused page, and another page's pause leaves it alone.
            if (config?.activity === activity) config?.activity = null
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /** Logged in per the last login callback; before any, when the driver has an id. */
    private object Passport : BizPassportManager, DriverInfoServiceProvider.LoginStateChangedListener {
        /**
         * A set, so adding the same listener twice keeps one, and a listener may remove itself
         * while being notified.
         */
        private val listeners = CopyOnWriteArraySet<(Boolean) -> Unit>()
        /**
         * Null until the first callback, then its last value; volatile because callbacks and
         * readers may run on different threads.
         */
        @Volatile private var login: Boolean? = null

        /**
         * E.g. before any callback, a pid of "123" reads as logged in and a null or empty pid as
         * logged out. After onLoginStateChanged(false), it reads false whatever the pid.
         */
        override fun isLogin(): Boolean = login ?: (getDriverId() != null)
        override fun getDriverId(): String? = DriverInfoService.getInstance().pid?.takeIf { it.isNotEmpty() }
        override fun addLoginStateListener(l: (Boolean) -> Unit) { listeners.add(l) }
        override fun removeLoginStateListener(l: (Boolean) -> Unit) { listeners.remove(l) }

        override fun onLoginStateChanged(isLogin: Boolean) {
            login = isLogin
            // Stored before notifying, so a listener that calls isLogin already sees the new
            // state.
            listeners.forEach { it(isLogin) }
        }
    }

    private object Online : BizOnlineStateManager {
        override fun isOnline(): Boolean = CarStatusManager.getInstance().isOnline()
    }

    private object Order : BizOrderServingManager {
        /**
         * Any exception from the order store reads as no serving order instead of reaching the
         * recorder.
         */
        override fun getServingOrderId(): String? = try {
            OrderStore.getCurrentOrder()?.mOrderId
        } catch (e: Exception) {
            null
        }
    }

    private object Tts : BizTtsService {
        override fun speak(text: String) = CallService.getInstance().speak(text, 0)
    }

    private object Tracker : BizEventTracker {
        override fun trackEvent(eventId: String, params: Map<String, Any?>) =
            EventTracker.getInstance().trackEvent(eventId, null, params)
    }

    private object Log : BizLogger {
        override fun log(msg: String) = Logger.getInstance().log(msg)
    }

    private object View : BizViewService {
        override fun showMicPermissionGuide(activity: FragmentActivity, scene: Int) {
            // Skips a finishing page, where showing a dialog would fail for lack of a valid
            // window.
            if (activity.isFinishing) return
            // The positive button opens this app's system settings page through a package: URI;
            // the negative one just closes the dialog.
            AlertDialog.Builder(activity)
                .setTitle("麦克风权限未开启")
                .setMessage("行程录音需要麦克风权限，请在设置中开启")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置") { _, _ ->
                    activity.startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                    )
                }
                .show()
        }
    }

    /** Posts the file as multipart to the driver API at RequestEnvService's base URL + its cmd, as NetRequestManager does. */
    private object Uploader : BizAudioUploader {
        private const val CMD = "dUploadTripAudio"
        private val client by lazy { OkHttpClient() }

        override fun upload(file: File, params: Map<String, String>, callback: (success: Boolean) -> Unit) {
            // Building can throw IllegalArgumentException for a malformed base URL; that case
            // reports failure at once instead of crashing the caller.
            val request = try {
                val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                params.forEach { (k, v) -> body.addFormDataPart(k, v) }
                // The file is read when the body is written, so it must exist until the call ends.
                // It goes after every param field.
                body.addFormDataPart("file", file.name, RequestBody.create(MediaType.parse("audio/mp4"), file))
                val base = RequestEnvService.getInstance().baseUrl
                // E.g. a base of host/api becomes host/api/dUploadTripAudio, and host/api/ gets no
                // second slash.
                Request.Builder().url((if (base.endsWith("/")) base else "$base/") + CMD).post(body.build()).build()
            } catch (e: IllegalArgumentException) {
                return callback(false)
            }
            // enqueue returns at once; the callback then runs on OkHttp's dispatcher thread, not
            // the caller's.
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = callback(false)
                // Only 2xx statuses count as success; use closes the response afterwards.
                override fun onResponse(call: Call, response: Response) = response.use { callback(it.isSuccessful) }
            })
        }
    }
}
