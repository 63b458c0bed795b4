/*
 * Holds push connection settings built through a DSL. build applies a lambda to a Builder, whose
 * setters each return the builder for chaining, and then copies its fields into a PushConfig with
 * read-only properties. The optional Callback supplies notification titles and extra upload
 * parameters.
 */
package com.didi.sdk.business.api.dmc

import android.app.Application

class PushConfig(
    val app: Application,
    val pushHost: String,
    val needHandleKickOffError: Boolean,
    val callback: Callback?
) {
    companion object {
        inline fun build(block: Builder.() -> Unit): PushConfig = Builder().apply(block).build()
    }

    class Builder {
        /**
         * setApp must be called before build, because reading an uninitialized lateinit property
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var app: Application
        private var pushHost: String = ""
        private var needHandleKickOffError: Boolean = false
        private var callback: Callback? = null

        fun setApp(app: Application) = apply { this.app = app }
        fun setPushHost(pushHost: String) = apply { this.pushHost = pushHost }
        fun setNeedHandleKickOffError(needHandleKickOffError: Boolean) =
            apply { this.needHandleKickOffError = needHandleKickOffError }

        fun setCallback(callback: Callback) = apply { this.callback = callback }
        fun build() =
            PushConfig(app, pushHost, needHandleKickOffError, callback)
    }

    interface Callback {
        fun getNotificationConfigProvider(): NotificationConfigProvider?

        fun getExtraPushUploadParams(): Map<String, Any?>?
    }

    interface NotificationConfigProvider {
        fun getPushConnectingTitle(): String

        fun getPushConnectedTitle(): String

        fun getPushDisconnectedTitle(): String
    }
}
