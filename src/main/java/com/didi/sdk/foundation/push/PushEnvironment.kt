package com.didi.sdk.foundation.push

import android.util.Log
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.hundredthirtybbocjh
import com.peltelin.driver.app.ConfigCenter
import java.util.concurrent.CopyOnWriteArraySet

/**
 * What the push layer reads from the app: the debug flag, the sign-in state (from the sign-in
 * service) and its listeners, and the driver's city and country (-1 and "" until they are set).
 */
object PushEnvironment : hundredthirtybbocjh.LoginStateListener {

    private val loginListeners = CopyOnWriteArraySet<DriverInfoServiceProvider.LoginStateChangedListener>()

    @Volatile
    private var cityId: Int = -1

    @Volatile
    private var country: String = ""

    fun register(listener: DriverInfoServiceProvider.LoginStateChangedListener) {
        hundredthirtybbocjh.hundredthirtytcwvcce().addLoginStateListener(this)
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

    fun isLogin(): Boolean = hundredthirtybbocjh.hundredthirtytcwvcce().isLogin

    fun logDebug(tag: String, msg: String) {
        if (isDebug()) {
            Log.d(tag, msg)
        }
    }

    /** Sets the city the driver is in; a negative id means unknown. */
    fun setCity(cityId: Int, country: String) {
        this.cityId = cityId
        this.country = country
    }

    fun cityId(): Int = cityId

    fun locationCountry(): String = country

    /** A reversed copy of [bytes]. */
    fun reverseBytes(bytes: ByteArray): ByteArray = bytes.reversedArray()
}
