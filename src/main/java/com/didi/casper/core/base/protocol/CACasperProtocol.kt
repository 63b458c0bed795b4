/*
 * Starts casper: the app-state tracker first, then a CACasperNavigationHandler registered under
 * the protocol type so CACasperNavigation can find it. getAppStateHandler returns null until init
 * has run.
 */
package com.didi.casper.core.base.protocol

import android.app.Application
import com.didi.casper.core.activity.CACasperNavigationHandler
import com.didi.casper.core.fragment.CACasperNavigationHandlerProtocol
import com.didi.casper.core.service.ServiceLocator

/** Casper's start: the app-state tracker and the page navigation handler. */
object CACasperProtocol {

    fun init(application: Application) {
        CACasperAppStateManager.init(application)
        ServiceLocator.register(CACasperNavigationHandlerProtocol::class.java, CACasperNavigationHandler())
    }

    fun getAppStateHandler(): CACasperAppStateManager? = CACasperAppStateManager.get()
}
