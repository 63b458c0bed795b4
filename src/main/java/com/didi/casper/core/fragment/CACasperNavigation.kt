/*
 * Looks up the registered navigation handler through ServiceLocator and returns null when the
 * result is missing or not a CACasperNavigationHandlerProtocol.
 */
package com.didi.casper.core.fragment

import com.didi.casper.core.service.ServiceLocator

object CACasperNavigation {
    fun getCasperNavigation(): CACasperNavigationHandlerProtocol? {
        return ServiceLocator.get(CACasperNavigationHandlerProtocol::class.java)
            as? CACasperNavigationHandlerProtocol
    }
}
