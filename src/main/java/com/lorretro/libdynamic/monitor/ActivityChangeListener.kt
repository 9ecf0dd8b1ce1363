/*
 * Callback that ActivityStackMonitor invokes after each activity resume and stop, passing a copy
 * of its activity map.
 */
package com.lorretro.libdynamic.monitor

import android.util.SparseArray

interface ActivityChangeListener {
    /** [stack]: live activities (identity hash -> class name); [isForeground]: some activity is started. */
    fun onActivityChanged(stack: SparseArray<String>, isForeground: Boolean)
}
