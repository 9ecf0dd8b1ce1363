/*
 * init stores the config, adds a request handler that sends the config's extra info, and fetches.
 * Both getToggle forms read the SDK's current value, and the second also subscribes a listener by
 * toggle name. Subscribed listeners are called from two paths: the SDK change listener, which
 * picks them by the changed toggle's name, and refresh, which walks every subscribed name.
 */
package com.didi.sdk.business.api

import com.didi.sdk.foundation.apollo.request.GlobalParamsRequestHandler
import com.didichuxing.apollo.sdk.IToggle
import com.didichuxing.apollo.sdk.ToggleCenter
import com.didichuxing.apollo.sdk.twohundredthirtytwosyvsc_2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Remote toggles, read from the toggle SDK's store. Listeners given to [getToggle] hear each
 * change of their toggle and each [refresh].
 */
object ToggleManager {
    @JvmStatic
    fun getInstance(): ToggleManager = this

    /**
     * A concurrent map of copy-on-write lists, so subscribing while a change is being delivered is
     * allowed.
     */
    private val listeners = ConcurrentHashMap<String, CopyOnWriteArrayList<ToggleServiceProvider.OnToggleChangedListener>>()

    @Volatile
    private var config: ToggleConfig? = null

    init {
        // Runs once when the object is first used, so SDK changes reach listeners even before
        // init.
        ToggleCenter.addListener { toggle -> listeners[toggle.name]?.forEach { it.onToggleChanged(toggle) } }
    }

    /** Sends the config's extra info (nulls dropped) with every toggle request, then fetches. */
    @Synchronized
    fun init(config: ToggleConfig) {
        // The handler is added on the first init only. It reads the current config each time, so a
        // later init changes what is sent without adding a second handler.
        if (this.config == null) ToggleCenter.addRequestHandler(GlobalParamsRequestHandler { extraInfo() })
        this.config = config
        refresh()
    }

    private fun extraInfo(): Map<String, Any> {
        val info = config?.extraInfo?.invoke() ?: return emptyMap()
        // For example, {a: 1, b: null} is sent as {a: 1}; with no config nothing is added.
        return info.filterValues { it != null }.mapValues { it.value!! }
    }

    /** Fetches the toggles again and tells every listener the current state of its toggle. */
    fun refresh() {
        // Before init there is nothing to fetch, and no listener is called.
        val config = config ?: return
        ToggleCenter.fetch(mapOf("namespace" to config.namespace, "base_url" to config.baseUrl))
        // Every subscribed name is reported, whether or not its value changed.
        listeners.forEach { (name, list) ->
            val toggle = ToggleCenter.getToggle(name)
            list.forEach { it.onToggleChanged(toggle) }
        }
    }

    /** The toggle, or null when it was never set. */
    fun getToggle(name: String): ToggleServiceProvider.Toggle? =
        twohundredthirtytwosyvsc_2.twohundredthirtytwosyvsc(name)
            ?.let { ToggleServiceProvider.Toggle(name, it.twohundredthirtytwokwlszrd()) }

    /** The toggle (allowed as [defaultAllow] while unset); [listener] hears its later changes. */
    fun getToggle(name: String, defaultAllow: Boolean, listener: ToggleServiceProvider.OnToggleChangedListener): IToggle {
        // The listener is stored under its name before the lookup, and the same listener is added
        // only once for a name.
        listeners.getOrPut(name) { CopyOnWriteArrayList() }.addIfAbsent(listener)
        return twohundredthirtytwosyvsc_2.twohundredthirtytwosyvsc(name) as IToggle?
            ?: com.didichuxing.apollo.sdk.Toggle(name, defaultAllow, null)
    }
}
