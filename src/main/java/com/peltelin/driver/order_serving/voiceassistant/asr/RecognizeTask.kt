/*
 * Declares the lifecycle contract for a speech recognition task: init, cancel and release.
 */
package com.peltelin.driver.order_serving.voiceassistant.asr

interface RecognizeTask {

    /**
     * Returns a RecognizeTask, so a call can be chained onto init.
     */
    fun init(): RecognizeTask

    /**
     * 取消当前的语音识别任务
     * @param needCallback 是否需要返回结果
     */
    fun cancelRecognizeTask(needCallback: Boolean)

    fun release()
}
