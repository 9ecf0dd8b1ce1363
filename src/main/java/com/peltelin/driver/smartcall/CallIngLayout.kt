/*
 * A CallLayout built for one SecurityCallEntity. It shows the number, wires three buttons and
 * starts a timer while attached. Answering, rejecting or the timer running out each end in
 * finishCall with their own CallStatus, and the message-box button calls openMsgBox.
 */
package com.peltelin.driver.smartcall

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.didi.sdk.business.core.smartcall.CallStatus
import com.didi.sdk.business.core.smartcall.api.config.CallLayout
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity
import com.peltelin.driver.R

/** The smart-call bar: answer dials the number, reject or no answer in time ends the call. */
class CallIngLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int, private val entity: SecurityCallEntity) :
    CallLayout(context, attrs, defStyleAttr) {

    /**
     * A single Runnable instance, so that removeCallbacks finds and cancels the same posted timer.
     */
    private val timeout = Runnable { finishCall(CallStatus.Status.TIMEOUT) }

    init {
        LayoutInflater.from(context).inflate(R.layout.hh_smart_call_layout, this, true)
        // A null callNum shows as an empty number in the text.
        findViewById<TextView>(R.id.call_num_tv)!!.text = context.getString(R.string.hh_smart_call_num, entity.callNum ?: "")
        findViewById<TextView>(R.id.call_answer_tv)!!.setOnClickListener {
            // ACTION_CALL places the call directly rather than opening the dialer.
            // FLAG_ACTIVITY_NEW_TASK is needed because the context need not be an Activity.
            context.startActivity(
                Intent(Intent.ACTION_CALL, Uri.parse("tel:" + entity.callNum)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            finishCall(CallStatus.Status.ANSWERED)
        }
        findViewById<TextView>(R.id.call_reject_tv)!!.setOnClickListener { finishCall(CallStatus.Status.REJECTED) }
        findViewById<TextView>(R.id.call_msg_box_tv)!!.setOnClickListener { openMsgBox() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The timer starts on each attach, so detaching and then reattaching restarts the full
        // TIMEOUT_MS of 30 seconds.
        postDelayed(timeout, TIMEOUT_MS)
    }

    override fun onDetachedFromWindow() {
        // Cancelled first, so the timeout cannot fire after the bar has left the window.
        removeCallbacks(timeout)
        super.onDetachedFromWindow()
    }

    companion object {
        const val TIMEOUT_MS = 30_000L
    }
}
