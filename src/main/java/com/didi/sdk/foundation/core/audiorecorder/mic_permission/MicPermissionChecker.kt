/*
 * isGranted asks the system about RECORD_AUDIO, using the runtime context or else the current
 * page. check answers its callback at once. request asks a page for the permission and answers
 * later from an application-wide lifecycle listener that reacts only to that page. Both check and
 * a resumed request end in guideIfDenied. It shows the guide only when the permission is still
 * missing and needsMic holds, so a logged-out driver, or one offline with no serving order, is
 * never sent to settings.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Process
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordRuntime
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate

/** Checks and requests RECORD_AUDIO; when it is missing while the driver needs the mic, shows the view service's guide. */
class MicPermissionChecker(
    private val activityProvider: () -> FragmentActivity?,
    private val passportService: BizPassportManagerDelegate,
    private val onlineStateManager: BizOnlineStateManagerDelegate,
    private val orderServingManager: BizOrderServingManagerDelegate,
    private val viewService: BizViewServiceDelegate
) {
    fun isGranted(): Boolean {
        // The runtime context comes first and the page is only a fallback; with neither, the
        // answer is false rather than an exception.
        val ctx = AudioRecordRuntime.context ?: activityProvider() ?: return false
        // Checking against this process's own pid and uid gives the same answer as
        // checkSelfPermission.
        return ctx.checkPermission(Manifest.permission.RECORD_AUDIO, Process.myPid(), Process.myUid()) ==
            PackageManager.PERMISSION_GRANTED
    }

    /** Logged in and online or serving an order. */
    private fun needsMic(): Boolean =
        passportService.isLogin() && (onlineStateManager.isOnline() || orderServingManager.getServingOrderId() != null)

    /**
     * Example: logged in, offline, serving order "7", permission missing. The guide shows on the
     * given page, else on the provider's activity; with no activity at all, no guide appears.
     */
    private fun guideIfDenied(scene: Int, page: FragmentActivity?) {
        if (isGranted() || !needsMic()) return
        val act = page ?: activityProvider() ?: return
        viewService.showMicPermissionGuide(act, scene)
    }

    /**
     * The callback hears the current state before any guide is shown; no page is asked for
     * anything here.
     */
    fun check(scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        callback?.onResult(isGranted())
        guideIfDenied(scene, curPage)
    }

    /**
     * Asks the page for the permission. The system dialog pauses the page, so the answer is read
     * when the page resumes; a page destroyed first counts as denied.
     */
    fun request(scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        // Already granted: the answer is synchronous, with no dialog, listener or guide.
        if (isGranted()) {
            callback?.onResult(true)
            return
        }
        val act = curPage ?: activityProvider()
        // Without a page the request cannot be made, so it counts as denied.
        if (act == null) {
            callback?.onResult(false)
            return
        }
        val app = act.application
        // The listener is registered before requestPermissions, so the resume that follows the
        // dialog cannot be missed.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                // Matched by identity, so resumes and destroys of other activities are ignored.
                if (activity !== act) return
                // Unregistering first makes the listener answer only once; a later resume of the
                // same page hears nothing.
                app.unregisterActivityLifecycleCallbacks(this)
                callback?.onResult(isGranted())
                guideIfDenied(scene, act)
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (activity !== act) return
                app.unregisterActivityLifecycleCallbacks(this)
                // A destroyed page gets no guide.
                callback?.onResult(false)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
        // The answer is read back through isGranted when the page resumes, not through a result
        // callback.
        act.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_CODE)
    }

    private companion object {
        const val REQUEST_CODE = 0x2A0
    }
}
