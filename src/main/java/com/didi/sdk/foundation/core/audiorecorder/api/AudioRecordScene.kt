/*
 * Callers pass these with permission checks; the checker forwards them unchanged to the guide.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

/** Where a mic permission check comes from; handed on to the view service's guide. */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class AudioRecordScene {
    companion object {
        const val SCENE_DEFAULT = 0
        const val SCENE_ONLINE = 1
        const val SCENE_ORDER_SERVING = 2
    }
}
