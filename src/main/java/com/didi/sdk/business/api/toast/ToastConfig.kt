/*
 * Bundles an Application with an Int style tagged by ToastStyle; Builder collects both through
 * setters that return itself, defaulting the style to HH, and build() creates the config.
 */
package com.didi.sdk.business.api.toast

import android.app.Application

class ToastConfig(
    val app: Application,
    @ToastStyle
    val toastStyle: Int
){
    class Builder{
        /**
         * app() must be called before build(), because reading this unset lateinit field throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var app: Application
        private var toastStyle: Int = ToastStyle.HH

        fun app(app: Application): Builder{
            this.app = app
            return this
        }

        fun toastStyle(@ToastStyle toastStyle: Int): Builder{
            this.toastStyle = toastStyle
            return this
        }

        fun build(): ToastConfig{
            return ToastConfig(app, toastStyle)
        }
    }

    companion object {
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}
