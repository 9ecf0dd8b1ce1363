/*
 * Declares a one-method callback contract for handling intents of any type T.
 */
package com.kf.universal.pay.onecar.manager

/**
 * 过程拦截
 */
interface IHandleBillIntent<T> {
    fun handleBillIntent(intent: T)
}
