package com.didi.sdk.foundation.push

import android.util.Log
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.AccountService
import com.peltelin.driver.app.ConfigCenter
import java.util.concurrent.CopyOnWriteArraySet

/**
 * What the push layer reads from the app: the debug flag, the sign-in state (from the sign-in
 * service) and its listeners, and the driver's city and country (from the location SDK).
 */
object PushEnvironment : AccountService.LoginStateListener {

    private val loginListeners = CopyOnWriteArraySet<DriverInfoServiceProvider.LoginStateChangedListener>()

    fun register(listener: DriverInfoServiceProvider.LoginStateChangedListener) {
        AccountService.getInstance().addLoginStateListener(this)
        loginListeners.add(listener)
    }

    fun unregister(listener: DriverInfoServiceProvider.LoginStateChangedListener) {
        loginListeners.remove(listener)
    }

    override fun onLoginStateChanged(isLogin: Boolean) {
        for (listener in loginListeners) {
            listener.onLoginStateChanged(isLogin)
        }
    }

    fun isDebug(): Boolean = ConfigCenter.getIsDebug()

    fun isLogin(): Boolean = AccountService.getInstance().isLogin

    fun logDebug(tag: String, msg: String) {
        if (isDebug()) {
            Log.d(tag, msg)
        }
    }

    fun cityId(): Int = LocationService.getInstance().cityId

    fun locationCountry(): String = LocationService.getInstance().country

    /** A reversed copy of [bytes]. */
    fun reverseBytes(bytes: ByteArray): ByteArray = bytes.reversedArray()
}
