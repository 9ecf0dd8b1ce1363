/*
 * Process-wide holder of the host bindings that bindDependencies fills in one call, each field
 * @Volatile so other threads see new references. The context and the config flag are kept as
 * lambdas and evaluated on every read, so they follow whatever the providers return at that
 * moment. The other values are plain references, readable from outside but set only here.
 * MicPermissionChecker reads context on every check. AudioRecorderController.attachDependencies
 * copies the rest once and stays unattached while any is null, so bindDependencies must run first.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate

/** What the last accepted init bound, for the recorder and the permission checker; all null before it. */
object AudioRecordRuntime {
    @Volatile private var contextProvider: (() -> Context)? = null
    @Volatile private var configFlagChecker: (() -> Boolean)? = null
    @Volatile var logger: BizLoggerDelegate? = null
        private set
    @Volatile var eventTracker: BizEventTrackerDelegate? = null
        private set
    @Volatile var listenerDispatcher: AudioRecordListenerDispatcher? = null
        private set
    @Volatile var recordConfig: AudioRecordConfig? = null
        private set
    @Volatile var passportService: BizPassportManagerDelegate? = null
        private set
    @Volatile var orderServingManager: BizOrderServingManagerDelegate? = null
        private set
    @Volatile var audioUploader: BizAudioUploaderDelegate? = null
        private set

    /**
     * Calls the provider on each access rather than keeping a Context.
     */
    val context: Context? get() = contextProvider?.invoke()
    /**
     * Read by the recorder on each fresh start, so a flag that turns off stops new sessions
     * without a rebind.
     */
    val isConfigFlagEnabled: Boolean get() = configFlagChecker?.invoke() ?: false

    /**
     * A later call replaces every value, but an attached controller keeps its copies until
     * attachDependencies runs again; context and the flag take effect at once.
     */
    fun bindDependencies(
        contextProvider: () -> Context,
        configFlagChecker: () -> Boolean,
        logger: BizLoggerDelegate,
        eventTracker: BizEventTrackerDelegate,
        listenerDispatcher: AudioRecordListenerDispatcher,
        recordConfig: AudioRecordConfig,
        passportService: BizPassportManagerDelegate,
        orderServingManager: BizOrderServingManagerDelegate,
        audioUploader: BizAudioUploaderDelegate
    ) {
        this.contextProvider = contextProvider
        this.configFlagChecker = configFlagChecker
        this.logger = logger
        this.eventTracker = eventTracker
        this.listenerDispatcher = listenerDispatcher
        this.recordConfig = recordConfig
        this.passportService = passportService
        this.orderServingManager = orderServingManager
        this.audioUploader = audioUploader
    }
}
