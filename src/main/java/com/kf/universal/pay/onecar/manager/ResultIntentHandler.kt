/*
 * Declares a one-method callback contract for handling intents of any type T.
 */
package com.kf.universal.pay.onecar.manager

/**
 * 结果拦截
 */
interface IHandleResultIntent<T> {
    fun handleResultIntent(intent: T)
}
