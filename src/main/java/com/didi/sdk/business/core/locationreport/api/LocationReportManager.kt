/*
 * A main-thread Runnable re-posts itself every interval and hands each round to one daemon worker
 * thread. That thread reads the freshest cached fix, sends it as one request and sorts the outcome
 * into success or a failure category. start must be called once to begin the loop. onResume adds
 * an extra round without touching the schedule, and nothing here stops the loop.
 */
package com.didi.sdk.business.core.locationreport.api

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.push.BusinessServiceProxy
import com.didi.sdk.business.core.locationreport.utils.LocationReportTrackUtil
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import java.util.concurrent.Executors

/**
 * Reports the driver's last known location to the driver API every [INTERVAL_MS] once started,
 * and at once on [onResume]. Each failed round is counted through LocationReportTrackUtil; a
 * successful one resets the count.
 */
object LocationReportManager {
    const val INTERVAL_MS = 10_000L
    const val CMD = "dReportLocation"

    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single thread runs rounds strictly one after another in queue order, and as a daemon it
     * never keeps the process alive.
     */
    private val worker = Executors.newSingleThreadExecutor { r -> Thread(r, "loc-report").apply { isDaemon = true } }
    private var started = false

    /**
     * It queues a round, then re-posts itself, so rounds are queued at about 0 s, 10 s, 20 s; the
     * network call runs on the worker and never delays the next tick.
     */
    private val tick = object : Runnable {
        override fun run() {
            reportNow()
            handler.postDelayed(this, INTERVAL_MS)
        }
    }

    @JvmStatic
    fun getInstance(): LocationReportManager = this

    fun start() {
        // Without this guard, each extra start would add another self-reposting tick and double
        // the reporting rate.
        if (started) return
        started = true
        handler.post(tick)
    }

    fun onResume() {
        reportNow()
    }

    /**
     * It only queues work, so main-thread callers never block on location or network.
     */
    private fun reportNow() {
        worker.execute { report() }
    }

    private fun report() {
        val location = lastLocation(ContextProviderService.getInstance().appContext)
        // When neither provider has a cached fix, the round counts as an empty-location failure
        // and nothing is sent.
        if (location == null) {
            LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY)
            return
        }
        val request = NetRequest.Builder()
            .url(RequestEnvService.getInstance().baseUrl)
            .cmd(CMD)
            .addParam("lat", location.latitude)
            .addParam("lng", location.longitude)
            .addParam("accuracy", location.accuracy)
            .addParam("loc_time", location.time)
            .build()
        NetRequestManager.getInstance().send(request, object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String?, result: BaseNetResponse?) {
                // Only errno 0 counts as success and resets the count; a null result or any other
                // errno is a server failure.
                if (result != null && result.errno == 0) {
                    LocationReportTrackUtil.resetLocReportErrCount()
                } else {
                    trackServerFailure()
                }
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                // No response at all counts as an exception, while a response that came back with
                // an error counts as a server failure.
                if (response == null) {
                    LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_REPORT_EXCEPTION)
                } else {
                    trackServerFailure()
                }
            }
        })
    }

    private fun trackServerFailure() {
        LocationReportTrackUtil.trackLocReportErr(
            if (BusinessServiceProxy.getInstance().isConnected) LocationReportTrackUtil.ERR_TYPE_REPORT_FAIL_WITH_PUSH_CONNECTED
            else LocationReportTrackUtil.ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED
        )
    }

    private fun lastLocation(context: Context): Location? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        // GPS is tried before network, and the first non-null fix wins. A SecurityException from a
        // missing permission is treated like no fix, so the next provider is still tried.
        return listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).firstNotNullOfOrNull {
            try {
                manager.getLastKnownLocation(it)
            } catch (e: SecurityException) {
                null
            }
        }
    }
}
