package com.peltelin.driver.app

import android.app.Application
import android.content.Context
import com.didi.sdk.business.api.ServiceManager
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordManager
import com.didichuxing.tracklib.cache.network.NetworkManager
import com.peltelin.driver.app.login.AppLoginDispatcher
import com.didi.sdk.foundation.push.didi.DiPushCenter

/**
 * The app's start: Android creates it from the manifest before any screen. Each part of the
 * program is created and set going in [onCreate].
 */
class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
        NetworkManager.getInstance().start(this)
        AudioRecordManager.instance.init(this)
        ServiceManager.getInstance().start()
        AppLoginDispatcher.install()
        DiPushCenter.init(this)
        DiPushCenter.start()
    }

    companion object {
        private lateinit var appContext: Application

        @JvmStatic
        fun getAppContext(): Context = appContext
    }
}
