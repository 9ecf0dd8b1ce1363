/*
 * Holds the application, a style integer and an optional callback for the dialog component, built
 * through a chainable Builder or the build lambda helper; build copies the Builder's current
 * values into the immutable config.
 */
package com.didi.sdk.business.api.dialog

import android.app.Activity
import android.app.Application
import com.didi.sdk.business.api.DialogServiceProvider

/**
 * Dialog组件配置项
 */
class DialogConfig(
    val app: Application,
    val dialogStyle: Int,
    val callback: Callback?
) {

    companion object {
        /**
         * Runs the block on a fresh Builder, so options it never sets keep their defaults: style 2
         * and no callback.
         */
        inline fun build(block: Builder.() -> Unit): DialogConfig {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    class Builder {

        /**
         * Calling build before app() reads this lateinit field and throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var app: Application
        private var dialogStyle: Int = 2
        private var callback: Callback? = null

        fun app(app: Application): Builder {
            this.app = app
            return this
        }

        fun dialogStyle(dialogStyle: Int): Builder {
            this.dialogStyle = dialogStyle
            return this
        }

        fun callback(callback: Callback): Builder {
            this.callback = callback
            return this
        }

        fun build(): DialogConfig {
            return DialogConfig(app, dialogStyle, callback)
        }
    }

    interface Callback {
        fun handleButtonSchemeClick(activity: Activity, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo)
        fun notifyDialogAction(params: Map<String, Any?>)
    }
}
