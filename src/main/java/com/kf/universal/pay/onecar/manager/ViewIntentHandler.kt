/*
 * Declares a one-method callback contract for handling intents of any type T.
 */
package com.kf.universal.pay.onecar.manager

/**
 * 包含View参与的数据拦截
 */
interface IHandleViewIntent<T> {
    fun handleViewIntent(intent: T)
}
