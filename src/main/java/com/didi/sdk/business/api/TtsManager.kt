/*
 * Counts the started activities of the attached application and, when the count falls to zero on
 * Android Q or later, calls the current listener with the background show type. attach runs from
 * AppBootstrap.init. Attaching the same app again is ignored, while attaching a new app resets the
 * count.
 */
package com.didi.sdk.business.api

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle

/**
 * Tells its listener what to announce. When the app goes to the background on Android Q and
 * later, it asks for the background announcement (show type 2).
 */
object TtsManager {
    const val SHOW_TYPE_BACKGROUND = 2

    @JvmStatic
    fun getInstance(): TtsManager = this

    /**
     * Volatile because setListener may run on any thread while the lifecycle callbacks read it on
     * the main thread.
     */
    @Volatile
    private var listener: ITtsSpeakListener? = null
    /**
     * Started minus stopped activities: A started (1), B started (2), A stopped (1), B stopped (0)
     * triggers the call.
     */
    private var started = 0
    private var attachedTo: Application? = null

    fun setListener(listener: ITtsSpeakListener?) {
        this.listener = listener
    }

    internal fun attach(app: Application) {
        if (attachedTo === app) return
        attachedTo = app
        started = 0
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                started++
            }

            override fun onActivityStopped(activity: Activity) {
                // The decrement happens before the compare on every Android version, so the check
                // sees the count after this stop.
                if (--started == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    listener?.onSpeak(SHOW_TYPE_BACKGROUND)
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    interface ITtsSpeakListener {
        fun onSpeak(showType: Int)
    }
}
