package com.peltelin.driver.app

import android.app.Application
import android.content.Context

/**
 * The app's start: Android creates it from the manifest before any screen. Each part of the
 * program is created and set going in [onCreate].
 */
class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
        com.kf.universal.base.params.ParamsManager.getInstance().registerCommonParams(PayCommonParams())
    }

    companion object {
        private lateinit var appContext: Application

        @JvmStatic
        fun getAppContext(): Context = appContext
    }
}
