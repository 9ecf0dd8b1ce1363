/*
 * Shows a permission name and description in a view inflated from one layout. The view goes either
 * over an Activity's decor view or inside a parent the caller supplies. Each mode keeps its latest
 * view in a field so that the matching hide call can remove it. Each show call drops its earlier
 * view before adding a new one.
 */
package com.didi.map.lib.permission

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.map.lib.R

object MapPermissionDescUtil {

    /**
     * These fields hold only the most recent view. A second show call first removes the earlier
     * view, so one hide clears what is shown.
     */
    private var decorView: ViewGroup? = null
    private var rootView: View? = null
    private var rootViewInParent: View? = null

    fun showPermissionDesc(context: Context?, name: String?, desc: String?) {
        // Non-Activity contexts, null included, are ignored, since only an Activity has a window
        // whose decor view can hold the overlay.
        if (context is Activity) {
            hidePermissionDesc()
            val window = context.window
            decorView = window.decorView as ViewGroup
            rootView = LayoutInflater.from(context).inflate(R.layout.map_publib_permission_toast_view, decorView, false)
            val permissionNameView: TextView? = rootView?.findViewById(R.id.permission_name)
            val permissionDescView: TextView? = rootView?.findViewById(R.id.permission_desc)
            // The view is added only when both texts are non-empty; otherwise it stays inflated in
            // rootView but detached.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(desc) && decorView != null) {
                permissionNameView?.text = name
                permissionDescView?.text = desc
                decorView?.addView(rootView)
            }
        }
    }

    fun hidePermissionDesc() {
        // rootView is not cleared here, so a second hide finds decorView null and does nothing.
        decorView?.removeView(rootView)
        decorView = null
    }

    fun showPermissionDescInParent(context: Context?, name: String?, desc: String?, viewGroup: ViewGroup?) {

        if (viewGroup == null) {
            return
        }

        if (context != null) {
            (rootViewInParent?.parent as? ViewGroup)?.removeView(rootViewInParent)
            rootViewInParent = LayoutInflater.from(context).inflate(R.layout.map_publib_permission_toast_view, viewGroup, false)
            val permissionNameView: TextView? = rootViewInParent?.findViewById(R.id.permission_name)
            val permissionDescView: TextView? = rootViewInParent?.findViewById(R.id.permission_desc)
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(desc)) {
                permissionNameView?.text = name
                permissionDescView?.text = desc
                viewGroup.addView(rootViewInParent)
            }

        }
    }

    /**
     * This removes the view only if viewGroup is its parent, and the field is cleared either way.
     */
    fun hidePermissionDescInParent(viewGroup: ViewGroup?) {
        viewGroup?.removeView(rootViewInParent)
        rootViewInParent = null
    }
}
