/*
 * Handles a pushed security-call message in three outcomes. Without call permission, it reports
 * NO_PERMISSION back through SmartCallingBiz. If a call is already being served, it drops the
 * message. Otherwise it marks SmartCallBusinessService as serving and passes the entity to
 * handleCall.
 */
package com.peltelin.driver.smartcall

import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.smartcall.CallStatus
import com.didi.sdk.business.core.smartcall.api.SmartCallBusinessService
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity
import com.didi.sdk.foundation.tools.PermissionUtils

class SecurityCallDmcReceiver : DmcDiPushListener<SecurityCallEntity> {

    override fun getTargetMsgTypes(): IntArray {
        // This single message type is the only one subscribed to, so onReceived sees only these
        // pushes.
        return intArrayOf(990005)
    }

    override fun onReceived(dmcMsg: DmcMsg<SecurityCallEntity>) {
        val content = dmcMsg.content
        content?.let {
            //权限检查
            if (!PermissionUtils.hasCallPermissions()) {
                SmartCallingBiz.uploadCallStatus(
                    content.activeId,
                    content.callType,
                    CallStatus.Status.NO_PERMISSION.code,
                    content.callNum,
                    null
                )
                return
            }
            //是否在服务中
            if (SmartCallBusinessService.getInstance().isServing()) {
                // setServing(true) below is what sends later pushes down this early return until
                // the flag is cleared.
                return
            }
            //更新服务状态
            SmartCallBusinessService.getInstance().setServing(true)
            //呼叫管理
            SmartCallBusinessService.getInstance().handleCall(content)
        }
    }
}
