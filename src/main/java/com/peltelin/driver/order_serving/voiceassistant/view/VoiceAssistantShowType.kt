/*
 * Declares a source-only annotation whose companion holds the voice assistant's display-style
 * codes: default, listening and abnormal.
 */
package com.peltelin.driver.order_serving.voiceassistant.view

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 语音助手UI展示样式
 */
@Retention(
    AnnotationRetention.SOURCE
)
/**
 * SOURCE retention drops the annotation after compilation; only the int constants exist at
 * runtime.
 */
annotation class VoiceAssistantShowType {
    companion object {
        /**
         * 一般状态,正常展示
         */
        const val SHOW_TYPE_NORMAL_DEFAULT = 0

        /**
         * 正在监听中ui状态
         */
        const val SHOW_TYPE_NORMAL_LISTEN = 1

        /**
         * 异常状态
         */
        const val SHOW_TYPE_ABNORMAL = 2
    }
}
