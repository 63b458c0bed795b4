/*
 * Implements the navigation protocol on CACasperActivityNavigationManager, aiming each call at the
 * newest page in CACasperActivity.pages that is not finishing. push opens with activityNavigation
 * false, so the pages it opens get CACasperFragment. getExtraParams replaces the context key in
 * the query with the registered CAPageContext, or with null when none is registered.
 */
package com.didi.casper.core.activity

import androidx.fragment.app.Fragment
import com.didi.casper.core.base.protocol.CAResponseCallback
import com.didi.casper.core.fragment.CACasperNavigationHandlerProtocol
import com.didi.casper.core.fragment.CAPageContextKey

/** The app's navigation handler: acts on the top card page, through CACasperActivityNavigationManager. */
class CACasperNavigationHandler : CACasperNavigationHandlerProtocol {

    private val manager = CACasperActivityNavigationManager.get()!!

    /**
     * Skipping finishing pages makes a call just after a pop act on the page beneath; with no page
     * open this is null, and open then starts from the application context.
     */
    private fun top() = CACasperActivity.pages.lastOrNull { !it.isFinishing }

    override fun push(params: Map<String, Any?>?, callback: CAResponseCallback?) = manager.open(top(), params, callback, false)

    override fun pop(params: Map<String, Any?>?, callback: CAResponseCallback?) = manager.pop(top(), params, callback)

    override fun popToRoot(params: Map<String, Any?>?, callback: CAResponseCallback?) = manager.popToRoot(top(), params, callback)

    override fun setStatusBarStyle(style: String?) = manager.setStatusBarStyle(top(), style)

    /** The page's query, with its page context in place of the context's key. */
    override fun getExtraParams(fragment: Fragment): Map<String, Any?>? =
        manager.getNavigationParams(fragment.activity)?.let { params ->
            params[CAPageContextKey]?.let { params + (CAPageContextKey to CACasperPageContextRegistry.get(it as? String)) } ?: params
        }
}
