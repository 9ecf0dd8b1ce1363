/*
 * It moves the call onto the main thread, asks the configured factory for a layout, adds it as an
 * overlay window and reports SHOWN. Later the layout ends the call through onFinish, which removes
 * the window, reports the final status and clears serving.
 */
package com.didi.sdk.business.core.smartcall.api

import android.content.Context
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import com.didi.sdk.business.core.smartcall.CallStatus
import com.didi.sdk.business.core.smartcall.api.config.CallLayout
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity

/**
 * Runs one smart call at a time: shows the configured in-call layout over the app, reports its
 * statuses and is free again once the layout ends the call.
 */
object SmartCallBusinessService {
    @JvmStatic
    fun getInstance(): SmartCallBusinessService = this

    private val main = Handler(Looper.getMainLooper())

    @Volatile
    private var serving = false

    fun isServing(): Boolean = serving

    fun setServing(serving: Boolean) {
        this.serving = serving
    }

    fun handleCall(entity: SecurityCallEntity) {
        // Windows must be changed on the main thread, so calls from other threads re-post the
        // whole call there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post { handleCall(entity) }
            return
        }
        val config = SmartCallManager.getInstance().config
        val layout = config?.layoutFactory?.createLayout(entity)
        // With no config, no factory or no layout, nothing is shown or reported and serving is
        // cleared.
        if (layout == null) {
            serving = false
            return
        }
        val windowManager = layout.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // onFinish is set before addView so the layout may finish as soon as it is attached;
        // CallLayout.finishCall runs it at most once.
        layout.onFinish = { status ->
            windowManager.removeView(layout)
            report(entity, status)
            serving = false
        }
        windowManager.addView(layout, overlayParams())
        report(entity, CallStatus.Status.SHOWN)
    }

    private fun report(entity: SecurityCallEntity, status: CallStatus.Status) {
        SmartCallManager.getInstance().config?.callStatusListener
            ?.onCallStatus(entity.activeId, entity.callType, status.code, entity.callNum)
    }

    /**
     * The window spans the width and never takes focus, so key input stays with the window behind
     * it.
     */
    private fun overlayParams() = WindowManager.LayoutParams(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT
    )
}
