/*
 * Hosts one card page in a fragment and keeps a static list of live pages in creation order, which
 * the navigation code reads to find the top and root pages. The navigation extra picks
 * CACasperActivityFragment or CACasperFragment, and only the template extra is passed on as
 * fragment arguments. On destroy the page leaves the list and its page context leaves the
 * registry.
 */
package com.didi.casper.core.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.didi.casper.core.fragment.CACasperActivityFragment
import com.didi.casper.core.fragment.CACasperFragment
import com.didi.casper.core.fragment.CAPageContextKey

/**
 * Shows one card page. Its extras are the page's query (card_id, tpl, ...); EXTRA_ACTIVITY_NAVIGATION
 * picks the page version that navigates through CACasperActivityNavigationManager.
 */
class CACasperActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pages.add(this)
        // A restored activity gets its fragment back from the fragment manager, so a new one is
        // only made when there is no saved state.
        if (savedInstanceState == null) {
            val fragment = if (intent.getBooleanExtra(EXTRA_ACTIVITY_NAVIGATION, false)) {
                CACasperActivityFragment()
            } else {
                CACasperFragment()
            }
            intent.getStringExtra(CACasperFragment.CARD_TPL)?.let {
                fragment.arguments = Bundle().apply { putString(CACasperFragment.CARD_TPL, it) }
            }
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pages.remove(this)
        // The key is the one open() stored under CAPageContextKey; pages opened without a callback
        // have no such extra, and remove ignores the null key.
        CACasperPageContextRegistry.remove(intent.getStringExtra(CAPageContextKey))
    }

    companion object {
        const val EXTRA_ACTIVITY_NAVIGATION = "ca_activity_navigation"

        /** The open pages, the root first. */
        internal val pages = mutableListOf<CACasperActivity>()
    }
}
