/*
 * Holds the signed-in driver's pid, car level and registered city, which only login and logout can
 * change. After each call it tells every registered listener, with true for login and false for
 * logout, even when the state did not change.
 */
package com.didi.sdk.business.api

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The signed-in driver, as the sign-in hands it over with [login]/[logout]; listeners hear both.
 */
object DriverInfoService {
    @JvmStatic
    fun getInstance(): DriverInfoService = this

    /**
     * A copy-on-write list lets listeners be added during a notification, and addIfAbsent keeps
     * one entry per listener.
     */
    private val listeners = CopyOnWriteArrayList<DriverInfoServiceProvider.LoginStateChangedListener>()

    var pid: String? = null
        private set
    var carLevel: String? = null
        private set
    var registeredCity: String? = null
        private set

    fun addLoginStateChangedListener(listener: DriverInfoServiceProvider.LoginStateChangedListener) {
        listeners.addIfAbsent(listener)
    }

    fun login(pid: String, carLevel: String?, registeredCity: String?) {
        this.pid = pid
        this.carLevel = carLevel
        this.registeredCity = registeredCity
        // The fields are set first, so listeners read the new values.
        listeners.forEach { it.onLoginStateChanged(true) }
    }

    fun logout() {
        pid = null
        carLevel = null
        registeredCity = null
        listeners.forEach { it.onLoginStateChanged(false) }
    }
}
