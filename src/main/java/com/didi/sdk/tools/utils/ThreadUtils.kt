/*
 * Unbounded cached pool of daemon threads. Idle threads are reused, and new ones are created when
 * all are busy.
 */
package com.didi.sdk.tools.utils

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The shared worker pool for network and disk work. */
object ThreadUtils {
    @JvmField
    val executor: Executor = Executors.newCachedThreadPool { r -> Thread(r, "kf-worker").apply { isDaemon = true } }
}
