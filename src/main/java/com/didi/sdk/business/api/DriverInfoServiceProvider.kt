package com.didi.sdk.business.api

/** The driver's sign-in state, as the push layer hears of it. */
interface DriverInfoServiceProvider {

    /** Told of each sign-in (true) and sign-out (false). */
    interface LoginStateChangedListener {
        fun onLoginStateChanged(isLogin: Boolean)
    }
}
