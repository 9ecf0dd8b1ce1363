/*
 * Inflates its layout with the constructor's context rather than the inflater it is given. It then
 * fills the title and content from popInfo and makes the close view dismiss the dialog. A null
 * popInfo, or a null title or content, leaves that text empty.
 */
package com.didi.sdk.business.core.dispatch.component

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData

/** The red-envelope pop-up: the pop info's title and content, closed by its button. */
class EnvelopePopFragment(private val ctx: Context, private val popInfo: DispatchDmcData.PopInfo?) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LayoutInflater.from(ctx).inflate(R.layout.hh_dispatch_envelope_pop, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! turns a view id absent from the layout into a NullPointerException here.
        view.findViewById<TextView>(R.id.hh_envelope_title)!!.text = popInfo?.title
        view.findViewById<TextView>(R.id.hh_envelope_content)!!.text = popInfo?.content
        view.findViewById<View>(R.id.hh_envelope_close)!!.setOnClickListener { dismiss() }
    }
}
