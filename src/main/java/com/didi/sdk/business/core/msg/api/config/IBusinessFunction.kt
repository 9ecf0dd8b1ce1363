/*
 * The host implements these callbacks and passes them in through
 * MsgCenterConfig.Builder.setMsgCallback.
 */
package com.didi.sdk.business.core.msg.api.config

import org.json.JSONObject

/** What the message centre asks of the host app. */
interface IBusinessFunction {
    fun isOnline(): Boolean
    fun isSwitchOn(): Boolean
    fun onStateChanged(jsonObject: JSONObject)
    fun onCallStatus(event: String?, extra1: Int?, extra2: String?, extra3: String?)
    fun onAudioEvent(audioId: String?, audioType: String?, level: Int?, scenes: String?)
}
