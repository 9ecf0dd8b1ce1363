/*
 * Callbacks an edit field uses to report clearing and changes in its drawable's visibility.
 */
package com.sdk.address.waypointV6.widget

interface EditTextActionListener {

    fun onClear()

    // EditText的drawable显隐状态变更
    fun onDrawableVisibleChanged(visible: Boolean)

}
