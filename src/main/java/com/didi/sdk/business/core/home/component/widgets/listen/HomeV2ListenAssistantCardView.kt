package com.didi.sdk.business.core.home.component.widgets.listen

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.core.home.R
import com.didichuxing.tracklib.cache.network.NetworkManager

/**
 * The home card of the listen assistant: a top view and the normal card. While attached it
 * follows the network through a [NetworkListener].
 */
class HomeV2ListenAssistantCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** True while the card shows its listening state. */
    var isListenShowing = false

    private val networkListener = NetworkListener(this)

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hh_home_listen_assistant_card, this, true)
    }

    fun hideListenViews() {
        isListenShowing = false
        findViewById<View>(R.id.listen_assistant_top_view)!!.visibility = View.GONE
        findViewById<View>(R.id.listen_card_normal)!!.visibility = View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        NetworkManager.getInstance().addNetworkStateListener(networkListener)
    }

    override fun onDetachedFromWindow() {
        NetworkManager.getInstance().removeNetworkStateListener(networkListener)
        super.onDetachedFromWindow()
    }
}
