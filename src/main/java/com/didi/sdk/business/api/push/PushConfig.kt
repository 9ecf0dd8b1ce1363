/*
 * Holds immutable push settings: the Application, a host, a kick-off error flag and an optional
 * callback that supplies notification titles and extra upload parameters. Values are gathered
 * either through the fluent Builder or the companion build block, which runs the block on a fresh
 * Builder and then builds it.
 */
package com.didi.sdk.business.api.push

import android.app.Application

class PushConfig(
    val app: Application,
    val pushHost: String,
    val needHandleKickOffError: Boolean,
    val callback: Callback?
) {

    interface Callback {
        fun getNotificationConfigProvider(): NotificationConfigProvider?
        fun getExtraPushUploadParams(): Map<String, Any?>?
    }

    interface NotificationConfigProvider {
        fun getPushConnectedTitle(): String
        fun getPushConnectingTitle(): String
        fun getPushDisconnectedTitle(): String
    }

    class Builder {

        /**
         * Must be set through app() before build(); otherwise reading this lateinit property in
         * build() throws.
         */
        private lateinit var app: Application

        private var pushHost: String = ""

        private var needHandleKickOffError: Boolean = false

        private var callback: Callback? = null

        fun app(app: Application): Builder {
            this.app = app
            return this
        }

        fun pushHost(pushHost: String): Builder {
            this.pushHost = pushHost
            return this
        }

        fun needHandleKickOffError(needHandleKickOffError: Boolean): Builder {
            this.needHandleKickOffError = needHandleKickOffError
            return this
        }

        fun callback(callback: Callback): Builder {
            this.callback = callback
            return this
        }

        fun build(): PushConfig {
            return PushConfig(app, pushHost, needHandleKickOffError, callback)
        }
    }

    companion object {

        /**
         * Example: PushConfig.build { app(application); pushHost(host) } leaves
         * needHandleKickOffError false and callback null.
         */
        inline fun build(block: Builder.() -> Unit): PushConfig {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }
}
