/*
 * It is called through SmartCallManager.openMsgBox when a call layout asks for the message box.
 */
package com.didi.sdk.business.core.smartcall.api.config

interface OpenMsgBoxListener {
    fun onOpen()
}
