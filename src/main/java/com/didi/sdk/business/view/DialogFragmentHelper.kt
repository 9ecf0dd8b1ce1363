/*
 * Each fragment is shown under its simple class name as the tag.
 */
package com.didi.sdk.business.view

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows dialog fragments on the main thread, after delayMillis (0 = now). */
object DialogFragmentHelper {
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun getInstance(): DialogFragmentHelper = this

    fun show(manager: FragmentManager, fragment: DialogFragment, delayMillis: Int) {
        val task = Runnable { fragment.show(manager, fragment.javaClass.simpleName) }
        // It runs at once only on the main thread with no delay; otherwise it posts, clamping a
        // negative delay to 0. For example, a delay of -5 from a worker thread is posted with 0
        // ms.
        if (delayMillis <= 0 && Looper.myLooper() == Looper.getMainLooper()) task.run()
        else main.postDelayed(task, delayMillis.coerceAtLeast(0).toLong())
    }
}
