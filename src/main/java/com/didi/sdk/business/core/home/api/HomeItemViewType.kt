/*
 * Declares the integer view-type codes for home list items and the ItemData contract that carries
 * one. The codes live in the companion of the ItemViewType annotation, which marks ItemData's type
 * getter, so an implementer pairs a code with an arbitrary payload in data. The codes are unique
 * but not contiguous.
 */
package com.didi.sdk.business.core.home.api

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class HomeItemViewType {

    /**
     * Runtime retention keeps the marker visible to reflection; the annotation does not limit
     * which Int values a getter returns.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ItemViewType {
        companion object {
            /**
             * 首页动态消息卡片item
             */
            const val TYPE_MESSAGE_CARD_WEAK = 3

            /**
             * Header布局
             */
            const val TYPE_HEADER = 6

            /**
             * 活动卡片
             */
            const val TYPE_REWARD_CARD = 5

            /**
             * 活动列表分组标题
             */
            const val TYPE_REWARD_LIST_GROUP_TITLE = 7

            const val TYPE_LOC = 21

            /**
             * web容器活动卡片
             */
            const val TYPE_REWARD_WEB_CONTAINER_CARD = 11

            /**
             * 消息卡片-服务通知
             */
            const val TYPE_MSG_CARD_SERVE_NOTICE = 10

            const val JIN_GANG_WEI = 20

            /**
             * 首页卡片
             */
            const val TYPE_HOME_CARD = 8

            const val TYPE_REWARD_LIST_HEADER = 9
            /**
             * 活动-banner样式
             */
            const val TYPE_REWARD_BANNER_CARD = 12

            /**
             * 消息卡片-常态
             */
            const val TYPE_MSG_CARD_NORMAL = 14

            /**
             * 带图消息卡片
             */
            const val TYPE_MSG_CARD_WITH_PICTURE = 16

            const val TYPE_PLATFORM_RULES = 0
        }
    }

    /**
     * Each home item exposes its view-type code and an untyped, nullable payload, so consumers
     * must cast it and handle null.
     */
    interface ItemData {
        /**
         * The annotation targets the getter generated for type, not the property or its field.
         */
        @get:ItemViewType
        val type: Int

        val data: Any?
    }

}
