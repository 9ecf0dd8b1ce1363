package com.peltelin.driver.order_serving.voiceassistant.asr

/**
 * Adds startAsr to RecognizeTask; processId, recognitionList and each list entry are nullable.
 */
interface AssistantRecognizeTask : RecognizeTask {
    /**
     * 开启语音助手识别任务
     * @param timestamp 当前时间戳
     * @param processId 当前会话处理请求id
     * @param priority 优先级
     * @param recognizeTime 识别时间
     * @param robotId Robot Id
     * @param recognitionList 待识别列表
     */
    fun startAsr(
        timestamp: Long,
        processId: String?,
        priority: Int,
        recognizeTime: Int,
        robotId: Int,
        recognitionList: List<String?>?
    )
}
