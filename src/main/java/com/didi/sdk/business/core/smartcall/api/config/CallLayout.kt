/*
 * SmartCallBusinessService installs onFinish when it shows the layout, and a subclass calls
 * finishCall once the call is over.
 */
package com.didi.sdk.business.core.smartcall.api.config

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.didi.sdk.business.core.smartcall.CallStatus
import com.didi.sdk.business.core.smartcall.api.SmartCallManager

/** The in-call view. A subclass ends the call with [finishCall]. */
abstract class CallLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    internal var onFinish: ((CallStatus.Status) -> Unit)? = null

    /** Ends the call with its final status (answered, rejected, timed out). */
    protected fun finishCall(status: CallStatus.Status) {
        // onFinish is cleared before it runs, so a second finishCall, or one made before the
        // layout was shown, does nothing and the status is reported only once.
        val finish = onFinish ?: return
        onFinish = null
        finish(status)
    }

    /** Opens the message box from the call. */
    protected fun openMsgBox() {
        SmartCallManager.getInstance().openMsgBox()
    }
}
