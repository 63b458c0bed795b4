/*
 * The Application subclass stores itself as the static context, then starts the app's services one
 * after another in onCreate. Code started later reads that context through getAppContext, so
 * storing it must come first.
 */
package com.peltelin.driver.app

import android.app.Application
import android.content.Context
import com.didi.casper.core.base.protocol.CACasperProtocol
import com.didi.onehybrid.container.HybridableContainer
import com.didi.sdk.business.api.ApolloInitParams
import com.didi.sdk.business.api.ApolloService
import com.didi.sdk.business.api.ServiceManager
import com.didi.sdk.business.api.StorageApi
import com.didi.sdk.business.api.StorageConfig
import com.didi.sdk.business.securityreport.SecurityReportHelper
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordManager
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.tracklib.cache.network.NetworkManager
import com.kf.universal.base.hybrid.PayHybridModule
import com.kf.universal.base.params.ParamsManager
import com.peltelin.driver.app.login.AppLoginDispatcher
import com.peltelin.driver.app.third.map.MapInitHelper

/**
 * The app's start: Android creates it from the manifest before any screen. Each part of the
 * program is created and set going in [onCreate].
 */
class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, because code started below and AppInfoImpl read it through
        // getAppContext; reading the lateinit before this line throws
        // UninitializedPropertyAccessException.
        appContext = this
        // Registered before any activity exists, so ActivityTracker sees every onActivityCreated
        // and its stack is complete.
        registerActivityLifecycleCallbacks(ActivityTracker)
        // When get() yields null the whole block is skipped; otherwise Apollo is initialised
        // before it is started.
        ServiceLoader.load(ApolloService::class.java).get()?.let {
            it.initApollo(ApolloInitParams(this))
            it.start()
        }
        // Every StorageApi implementation the loader finds is initialised, not only the first.
        ServiceLoader.load(StorageApi::class.java).forEach { it.init(StorageConfig(this)) }
        SecurityReportHelper.initialize(this)
        MapInitHelper.init(this)
        NetworkManager.getInstance().start(this)
        AudioRecordManager.instance.init(this)
        ServiceManager.getInstance().start()
        AppLoginDispatcher.install()
        DiPushCenter.init(this)
        DiPushCenter.start()
        CACasperProtocol.init(this)
        // Registers the provider whose getParams supplies appid and appversion, and whose getToken
        // supplies the sign-in token, to pay requests.
        ParamsManager.getInstance().registerCommonParams(PayCommonParams())
        HybridableContainer.MODULES[PayHybridModule.HYBRID_MODULE_NAME] = PayHybridModule::class.java
    }

    companion object {
        private lateinit var appContext: Application

        /**
         * JvmStatic lets Java callers write BaseApplication.getAppContext() without going through
         * Companion.
         */
        @JvmStatic
        fun getAppContext(): Context = appContext
    }
}
