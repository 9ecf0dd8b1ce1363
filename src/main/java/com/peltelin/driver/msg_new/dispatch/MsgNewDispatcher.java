/*
 * Builds one driver-API request for the message-centre command, with the message type, sub type
 * and version as parameters, and hands only the send to ThreadUtils.executor. The caller returns
 * at once and the result arrives through the given callback.
 */
package com.peltelin.driver.msg_new.dispatch;

import android.content.Context;

import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.foundation.net.NetCallback;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.tools.utils.ThreadUtils;

/** Loads the new message centre's data through the driver API, off the calling thread. */
public final class MsgNewDispatcher {

    public static final String CMD_MSG_DATA = "dGetMsgCenterData";

    private MsgNewDispatcher() {
    }

    @SuppressWarnings("unchecked")
    public static void dispatch(Context context, int msgType, int subType, int version, NetCallback callback) {
        // The base URL is read on each call, so a change of RequestEnvService's environment
        // applies to the next dispatch.
        final NetRequest request = new NetRequest.Builder()
                .url(RequestEnvService.getInstance().getBaseUrl())
                .cmd(CMD_MSG_DATA)
                .addParam("msg_type", msgType)
                .addParam("sub_type", subType)
                .addParam("version", version)
                .build();
        ThreadUtils.executor.execute(() -> NetRequestManager.getInstance().send(request, callback));
    }
}
