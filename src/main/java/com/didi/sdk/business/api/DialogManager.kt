/*
 * show always ends up on the main thread, reposting itself when called elsewhere, and builds a
 * standard AlertDialog with the highlighted buttons first. The config is read at show time and at
 * click time, so init may come later but affects only what runs after it.
 */
package com.didi.sdk.business.api

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import com.didi.sdk.business.api.dialog.DialogConfig

/**
 * Shows server-sent dialogs with the config handed over at start-up: a button of a type other
 * than 2 goes to the config's callback, every click is reported to it, dialogStyle 2 sits at the
 * bottom, and a showTime > 0 closes the dialog after that many ms.
 */
object DialogManager {
    private const val TYPE_CLOSE = 2
    private const val STYLE_BOTTOM = 2

    @JvmStatic
    fun getInstance(): DialogManager = this

    @Volatile
    private var config: DialogConfig? = null

    fun init(config: DialogConfig) {
        this.config = config
    }

    fun show(context: Context, info: DialogServiceProvider.DialogInfo) {
        val main = Handler(Looper.getMainLooper())
        // Off the main thread the call is reposted to the main looper, and the reposted call then
        // passes this check.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post { show(context, info) }
            return
        }
        // The sort is stable and puts true first, so [A, B highlighted, C] becomes [B, A, C]: B is
        // positive, A negative and C neutral.
        val buttons = info.button.orEmpty().sortedByDescending { it.is_highlight }
        val builder = AlertDialog.Builder(context).setTitle(info.title)
        buttons.getOrNull(0)?.let { builder.setPositiveButton(it.text, onClick(context, info, it)) }
        buttons.getOrNull(1)?.let { builder.setNegativeButton(it.text, onClick(context, info, it)) }
        // Buttons after the third are not shown.
        buttons.getOrNull(2)?.let { builder.setNeutralButton(it.text, onClick(context, info, it)) }
        val dialog = builder.create()
        if (config?.dialogStyle == STYLE_BOTTOM) dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.show()
        // The isShowing check leaves an already dismissed dialog alone; a showTime of 3000 closes
        // it about three seconds after it is shown.
        if (info.showTime > 0) main.postDelayed({ if (dialog.isShowing) dialog.dismiss() }, info.showTime.toLong())
    }

    private fun onClick(
        context: Context,
        info: DialogServiceProvider.DialogInfo,
        button: DialogServiceProvider.DialogInfo.DialogButtonInfo
    ) = DialogInterface.OnClickListener { dialog, _ ->
        val callback = config?.callback
        // Handling the scheme needs an Activity, so with any other context only the report below
        // is sent.
        if (button.type != TYPE_CLOSE && context is Activity) callback?.handleButtonSchemeClick(context, button)
        callback?.notifyDialogAction(mapOf("title" to info.title, "button" to button.text, "type" to button.type))
        // Dismissal follows the callbacks, whatever they did.
        dialog.dismiss()
    }
}
