/*
 * DialogInfo is bound into a bottom-anchored dialog once the view exists. Title and icon lookups
 * go through open methods, while the buttons and the auto-close timer are handled here.
 */
package com.didi.sdk.business.view.dialog.hh.bottom_style

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R

/**
 * The bottom-style dialog: main icon, title and one button per DialogInfo button; a button
 * click closes it, as does showTime (ms) running out. Subclasses restyle the title and icon
 * through [getTitleView] and [getMainIconView], which the binding goes through.
 */
open class HHDialogFragment(private val info: DialogServiceProvider.DialogInfo) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireNotNull(activity)).apply { window?.setGravity(Gravity.BOTTOM) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.hh_dialog_bottom_style, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getTitleView()?.text = info.title
        getMainIconView()
        // The !! makes a layout without the buttons container fail here.
        val buttons = view.findViewById<LinearLayout>(R.id.hh_dialog_buttons)!!
        // A null button list shows no buttons. Every button only dismisses the dialog, and
        // is_highlight marks it selected.
        info.button.orEmpty().forEach { button ->
            buttons.addView(KfTextView(view.context).apply {
                text = button.text
                isSelected = button.is_highlight
                setOnClickListener { dismiss() }
            })
        }
        // For example, showTime 3000 closes the dialog after 3 s, and isAdded skips the dismiss if
        // it already went away. A value of 0 or less never auto-closes.
        if (info.showTime > 0) Handler(Looper.getMainLooper()).postDelayed({ if (isAdded) dismiss() }, info.showTime.toLong())
    }

    /**
     * Both lookups return null when the fragment has no view.
     */
    open fun getTitleView(): KfTextView? = view?.findViewById(R.id.hh_dialog_title)

    open fun getMainIconView(): ImageView? = view?.findViewById(R.id.hh_dialog_main_icon)
}
