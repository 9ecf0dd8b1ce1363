/*
 * Implements the audio recording service behind AudioRecordServiceProvider by forwarding each
 * public call to a recorder controller, a listener dispatcher or a microphone permission checker.
 * Every business-manager delegate is built with a lambda that reads currentConfig when it is
 * called, so the delegates can exist before init and pick up whichever config init stored last.
 * init stores the config, binds the shared runtime and then prepares the listeners and the
 * recorder in a fixed order. Permission queries and requests return early until init has run once,
 * and startRecord is gated through that permission query.
 */
package com.didi.sdk.foundation.core.audiorecorder

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordScene
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecorderController
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The annotation registers this class as the implementation that an SPI lookup of
 * AudioRecordServiceProvider can find.
 */
@ServiceProvider(AudioRecordServiceProvider::class)
class AudioRecordServiceProviderImpl : AudioRecordServiceProvider {

    /**
     * Set only inside init. The provider lambdas below read it on each call, so a later init with
     * a different config redirects every delegate without rebuilding it.
     */
    private var currentConfig: AudioRecordServiceConfig? = null

    /**
     * Lazy, so the first listener registration or the first init creates it, whichever comes
     * first. Its manager lambdas still resolve against currentConfig at call time.
     */
    private val listenerDispatcherDelegate: AudioRecordListenerDispatcher by lazy {
        AudioRecordListenerDispatcher(
            passportManagerProvider = { currentConfig?.bizManagers?.passportManager },
            onlineStateManagerProvider = { currentConfig?.bizManagers?.onlineStateManager },
            orderServingManagerProvider = { currentConfig?.bizManagers?.orderServingManager },
            ttsServiceProvider = { currentConfig?.bizManagers?.ttsService }
        )
    }

    /**
     * Until init stores a config, this lambda yields null, and the delegate receives no tracker.
     */
    private val eventTracker: BizEventTrackerDelegate = BizEventTrackerDelegate { currentConfig?.bizManagers?.eventTracker }

    private val logger: BizLoggerDelegate = BizLoggerDelegate { currentConfig?.bizManagers?.logger }

    // Biz managers delegates
    private val passportManager: BizPassportManagerDelegate = BizPassportManagerDelegate { currentConfig?.bizManagers?.passportManager }
    private val onlineStateManager: BizOnlineStateManagerDelegate = BizOnlineStateManagerDelegate { currentConfig?.bizManagers?.onlineStateManager }
    private val orderServingManager: BizOrderServingManagerDelegate = BizOrderServingManagerDelegate { currentConfig?.bizManagers?.orderServingManager }
    private val viewService: BizViewServiceDelegate = BizViewServiceDelegate { currentConfig?.bizManagers?.viewService }
    private val ttsService: BizTtsServiceDelegate = BizTtsServiceDelegate { currentConfig?.bizManagers?.ttsService }
    private val audioUploader: BizAudioUploaderDelegate = BizAudioUploaderDelegate { currentConfig?.bizManagers?.audioUploader }

    /**
     * Takes the delegate instances rather than the raw managers, so it follows config changes. The
     * activity is also read from currentConfig each time it is needed.
     */
    private val permissionCheckerDelegate: MicPermissionChecker by lazy {
        MicPermissionChecker(
            activityProvider = { currentConfig?.activity },
            passportService = passportManager,
            onlineStateManager = onlineStateManager,
            orderServingManager = orderServingManager,
            viewService = viewService
        )
    }

    /**
     * Lazy and dependent on permissionCheckerDelegate, so the first use of either recording calls
     * or isRecording also builds the permission checker.
     */
    private val recorderDelegate: AudioRecorderController by lazy {
        AudioRecorderController(
            permissionChecker = permissionCheckerDelegate,
            passportManager = passportManager,
            onlineStateManager = onlineStateManager,
            orderServingManager = orderServingManager,
            ttsService = ttsService
        )
    }

    /**
     * Set once the first config has been applied and never cleared, so isInitialized stays true
     * even if a later init call is skipped.
     */
    private val initFlag = AtomicBoolean(false)

    /**
     * Synchronized so that two concurrent init calls cannot both pass the equality check and run
     * the binding sequence twice for the same config.
     */
    @Synchronized
    override fun init(recordConfig: AudioRecordConfig, serviceConfig: AudioRecordServiceConfig) {
        // Uses structural equality. A serviceConfig equal to the stored one skips all setup,
        // including the new recordConfig, so changing only recordConfig while passing an equal
        // serviceConfig has no effect.
        if (currentConfig != serviceConfig) {
            currentConfig = serviceConfig
            logger.log("录音服务初始化：配置刷新开始：$recordConfig")

            AudioRecordRuntime.bindDependencies(
                contextProvider = { serviceConfig.context },
                configFlagChecker = { serviceConfig.isConfigFlagEnabled },
                logger = logger,
                eventTracker = eventTracker,
                listenerDispatcher = listenerDispatcherDelegate,
                recordConfig = recordConfig,
                passportService = passportManager,
                orderServingManager = orderServingManager,
                audioUploader = audioUploader
            )

            eventTracker.setContext(serviceConfig.context)
            eventTracker.setAppContext(context = serviceConfig.context)
            // The listeners are prepared and bound before the recorder attaches and starts
            // observing, so callbacks that come from the recorder already find the dispatcher set
            // up.
            listenerDispatcherDelegate.prepareListeners()
            listenerDispatcherDelegate.bindListeners()
            recorderDelegate.attachDependencies()
            recorderDelegate.startObserving()
            // The record config is handed to the tracker only after the recorder has started
            // observing.
            eventTracker.setRecordConfig(recordConfig)
            logger.log("录音服务初始化：配置刷新结束")

            // The flag is set only after the whole sequence has finished, so the permission
            // methods stay disabled while the first setup is still running.
            initFlag.set(true)
        }
    }

    override fun isInitialized(): Boolean = initFlag.get()

    override fun isRecording(): Boolean = recorderDelegate.isRecording()

    /**
     * The no-argument form passes 0 to the duration overload, and so it takes the same permission
     * gate.
     */
    override fun startRecord() = startRecord(0)

    override fun startRecord(durationInMillis: Long) {
        // isMicPermissionGranted returns false before init, so any start attempt made before
        // initialization is logged and dropped here.
        if (!isMicPermissionGranted()) {
            logger.log("触发开始录音失败（无麦克风权限）")
            return
        }
        recorderDelegate.start(durationInMillis)
    }

    override fun pauseRecord() {
        recorderDelegate.pause()
    }

    override fun resumeUploadTasks() {
        recorderDelegate.resumeUpload()
    }

    /**
     * Registration does not check initialization. Listeners added before init are kept by the
     * lazily created dispatcher.
     */
    override fun registerRecordDurationListener(listener: AudioRecordDurationListener) {
        listenerDispatcherDelegate.addDurationListener(listener)
    }

    override fun unregisterRecordDurationListener(listener: AudioRecordDurationListener) {
        listenerDispatcherDelegate.removeDurationListener(listener)
    }

    override fun registerRecordErrorListener(listener: AudioRecordErrorListener) {
        listenerDispatcherDelegate.addErrorListener(listener)
    }

    override fun unregisterRecordErrorListener(listener: AudioRecordErrorListener) {
        listenerDispatcherDelegate.removeErrorListener(listener)
    }

    override fun registerRecordStateListener(listener: AudioRecordStateListener) {
        listenerDispatcherDelegate.addStateListener(listener)
    }

    override fun unregisterRecordStateListener(listener: AudioRecordStateListener) {
        listenerDispatcherDelegate.removeStateListener(listener)
    }

    override fun registerRecordUploadListener(listener: AudioRecordUploadListener) {
        listenerDispatcherDelegate.addUploadListener(listener)
    }

    override fun unregisterRecordUploadListener(listener: AudioRecordUploadListener) {
        listenerDispatcherDelegate.removeUploadListener(listener)
    }

    /**
     * Unlike startRecord, stop, pause, slice and resumeUploadTasks go straight to the controller
     * with no initialization or permission check.
     */
    override fun stopRecord() {
        recorderDelegate.stop()
    }

    override fun sliceAudioFile() {
        recorderDelegate.slice()
    }

    /**
     * Returns false rather than asking the checker when init has not run, so a provider without
     * configuration reports no permission.
     */
    override fun isMicPermissionGranted(): Boolean {
        if (!isInitialized()) {
            return false
        }
        return permissionCheckerDelegate.isGranted()
    }

    /**
     * Before init the call returns without invoking the callback, so callers waiting on it get no
     * reply.
     */
    override fun checkMicPermission(
        @AudioRecordScene scene: Int,
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        if (!isInitialized()) {
            return
        }
        permissionCheckerDelegate.check(scene, curPage, callback)
    }

    /**
     * Like checkMicPermission, this ignores requests made before init and never calls back in that
     * case.
     */
    override fun requestMicPermission(
        @AudioRecordScene scene: Int,
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        if (!isInitialized()) {
            return
        }
        permissionCheckerDelegate.request(scene, curPage, callback)
    }
}
