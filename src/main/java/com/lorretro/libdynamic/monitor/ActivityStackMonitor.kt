/*
 * Tracks live and started activities through one Application's lifecycle callbacks. Creation and
 * resume put an activity in the map under its identity hash, destruction removes it, and start and
 * stop move a counter. After each resume and stop, every listener gets a copy of the map and
 * whether the counter is above zero. The process shares one monitor through instance.
 */
package com.lorretro.libdynamic.monitor

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.SparseArray

/** Keeps the live activities and tells the listeners on each resume and stop whether the app is in the foreground. */
class ActivityStackMonitor private constructor() : Application.ActivityLifecycleCallbacks {
    private val stack = SparseArray<String>()
    private val listeners = ArrayList<ActivityChangeListener>()
    private var app: Application? = null
    /**
     * Starts minus stops. E.g. A starts, B starts and A stops leaves 1, so listeners still see the
     * app in the foreground.
     */
    private var started = 0

    /** Watches [app]; a different application replaces the one watched before, with its stack and listeners. */
    @Synchronized
    fun register(app: Application, listener: ActivityChangeListener) {
        if (this.app !== app) {
            this.app?.unregisterActivityLifecycleCallbacks(this)
            stack.clear()
            listeners.clear()
            started = 0
            app.registerActivityLifecycleCallbacks(this)
            this.app = app
        }
        listeners.add(listener)
    }

    private fun notifyChanged() {
        val foreground = started > 0
        // Both are copied, so a listener may register another one or keep the map without seeing
        // later changes.
        listeners.toList().forEach { it.onActivityChanged(stack.clone(), foreground) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        stack.put(System.identityHashCode(activity), activity.javaClass.name)
    }

    override fun onActivityStarted(activity: Activity) {
        started++
    }

    override fun onActivityResumed(activity: Activity) {
        // Put again here, so an activity created before register still shows up once it resumes.
        stack.put(System.identityHashCode(activity), activity.javaClass.name)
        notifyChanged()
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // Floored at zero, so a stop whose start came before register cannot push the count
        // negative.
        if (started > 0) started--
        notifyChanged()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        stack.remove(System.identityHashCode(activity))
    }

    companion object {
        @JvmStatic
        val instance = ActivityStackMonitor()
    }
}
