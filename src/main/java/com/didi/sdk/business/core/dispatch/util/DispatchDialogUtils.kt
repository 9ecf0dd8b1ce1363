/*
 * Parses dialog data from DMC push messages and shows it either as a common dialog through
 * DialogManager or as an envelope popup fragment. getDmcHookInfo reads the hook-info JSON in a
 * message and returns a DialogInfo, or null for blank input or malformed JSON. showCommonDialog
 * takes a DialogInfo, fills in a default button and display time, then shows it.
 * showEnvelopeDialog is independent and only needs a PopInfo with a non-empty title. The object
 * holds no state.
 */
package com.didi.sdk.business.core.dispatch.util

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.api.LogManager
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.component.EnvelopePopFragment
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.view.DialogFragmentHelper
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.util.ArrayList

/**
 * 派单信息的弹窗管理类
 */
object DispatchDialogUtils {

    /**
     * 处理DMC服务端下发的弹窗事件
     * @param dmcMsg 携带HookInfo json的DMC消息
     */
    fun getDmcHookInfo(dmcMsg: DmcMsg<DispatchDmcData.Data>): DialogInfo? {
        return try {
            // A null or empty hookInfoJson returns null without parsing.
            if (!TextUtils.isEmpty(dmcMsg.data.hookInfoJson)) {
                val gson = Gson()
                val exceptionInfo =
                    gson.fromJson(dmcMsg.data?.hookInfoJson, DispatchDmcData.ExceptionInfo::class.java)
                // The dialog is the dialogInfo field of the parsed ExceptionInfo wrapper, not the
                // JSON root.
                exceptionInfo.dialogInfo
            } else {
                null
            }
        } catch (e: JsonSyntaxException) {
            // Only JSON syntax errors are caught; they are logged and the caller gets null.
            LogManager.getInstance().i("DispatchDialogUtils", "解析DMC HookInfo失败")
            null
        }

    }


    /**
     * 展示弹窗
     */
    fun showCommonDialog(context: Context, dialogInfo: DialogInfo?) {
        // A dialog without a title is dropped silently.
        if (dialogInfo != null && !TextUtils.isEmpty(dialogInfo.title)) {
            // -1 means no countdown, so the max below leaves a non-negative showTime unchanged.
            var delayTime = -1
            val buttonSize = dialogInfo.button?.size //是否需要定时

            //处理是否定时
            when (buttonSize) {
                // A null button list gives a null size and matches no branch, as do lists longer
                // than two. An empty list gets one highlighted default button of type 2 and no
                // countdown.
                0 -> {
                    val dialogInfoList: ArrayList<DialogButtonInfo> = ArrayList()
                    val dialogButtonInfo = DialogButtonInfo()
                    dialogButtonInfo.text = context.getString(R.string.hh_dispatch_know)
                    dialogButtonInfo.is_highlight = true
                    dialogButtonInfo.type = 2
                    dialogInfoList.add(dialogButtonInfo)
                    dialogInfo.button = dialogInfoList
                }
                1 -> {
                    // Seconds to milliseconds, e.g. a countdown of 5 gives 5000.
                    delayTime = (dialogInfo.button!![0].btnCountDown * 1000)
                }
                2 -> {
                    // The longer of the two countdowns wins, e.g. 3 and 8 give 8000.
                    delayTime = Math.max(
                        dialogInfo.button!![0].btnCountDown,
                        dialogInfo.button!![1].btnCountDown
                    ) * 1000
                }
            }

            //展示时长不短于按钮倒计时
            dialogInfo.showTime = Math.max(
                dialogInfo.showTime,
                delayTime
            )
            // The passed DialogInfo has already been changed in place (button list and showTime)
            // when it is shown here.
            DialogManager.getInstance().show(
                context,
                dialogInfo
            )
        }


    }

    fun showEnvelopeDialog(
        supportFragmentManager: FragmentManager,
        context: Context,
        popInfo: DispatchDmcData.PopInfo?
    ) {
        if (popInfo != null && !TextUtils.isEmpty(popInfo.title)) {
            DialogFragmentHelper.getInstance().show(supportFragmentManager, EnvelopePopFragment(context, popInfo), 0)
        }
    }

}
