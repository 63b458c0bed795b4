/*
 * Updates the listen assistant card on network changes, acting only while
 * OnlineStateBusinessService reports online: a network that comes back hides the top view and
 * normal card and refreshes the home cards, and a lost network calls the view's hideListenViews.
 */
package com.didi.sdk.business.core.home.component.widgets.listen

import android.view.View
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.home.HomeCardHelper
import com.didi.sdk.business.core.home.R
import com.didi.sdk.tools.utils.ThreadUtils
import com.didichuxing.tracklib.cache.network.INetworkManager

class NetworkListener(private val view: HomeV2ListenAssistantCardView) :
    INetworkManager.NetworkStateListener {
    override fun onAvailable() {
        if (!view.isListenShowing) {
            val service = OnlineStateBusinessService.getInstance()

            if (service.isOnline) {
                // Visibility changes are posted to the main thread, while the refresh below runs
                // on the calling thread.
                ThreadUtils.runOnMainThread { postHideListenViews() }
                HomeCardHelper.Refresher.refresh(32)
            }
        }
    }

    override fun onUnavailable() {
        val service = OnlineStateBusinessService.getInstance()

        if (service.isOnline) {
            view.hideListenViews()
        }
    }

    private fun postHideListenViews() {
        // The !! throws if the card's layout lacks either id.
        val topView = view.findViewById<View>(R.id.listen_assistant_top_view)!!
        topView.visibility = View.GONE

        val normalCard = view.findViewById<View>(R.id.listen_card_normal)!!
        normalCard.visibility = View.GONE
    }
}
