/*
 * The navigation calls card pages make; CACasperNavigationHandler implements them on the top
 * CACasperActivity, and CACasperProtocol.init registers it in ServiceLocator.
 */
package com.didi.casper.core.fragment

import androidx.fragment.app.Fragment
import com.didi.casper.core.base.protocol.CAResponseCallback

/** Opens and closes card pages; found through ServiceLocator (see CACasperNavigation). */
interface CACasperNavigationHandlerProtocol {
    fun push(params: Map<String, Any?>?, callback: CAResponseCallback?)
    fun pop(params: Map<String, Any?>?, callback: CAResponseCallback?)
    fun popToRoot(params: Map<String, Any?>?, callback: CAResponseCallback?)
    fun setStatusBarStyle(style: String?)
    fun getExtraParams(fragment: Fragment): Map<String, Any?>?
}
