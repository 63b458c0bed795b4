package com.didi.sdk.foundation.push.didi.connection

import android.content.Context
import com.didi.sdk.foundation.push.PushConstants
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.foundation.tools.ReceiverUtils
import com.didi.sdk.tpush.IConnectionRspListener

/**
 * Hears the long connection's state: on connect it shows the connected notification, broadcasts
 * the online action and tells the start listeners; on disconnect it shows the disconnected
 * notification and broadcasts the offline action.
 */
class PushConnStateListener(private val context: Context) : IConnectionRspListener {

    override fun onConnected(isOffline: Boolean) {
        DiPushCenter.showPushConnectedNotification()
        ReceiverUtils.sendBroadcast(context, PushConstants.ACTION_LINK_STATE_ONLINE)
        DiPushCenter.notifyOnStartDiPush(isOffline)
    }

    override fun onDisconnected() {
        PushConnService.showDisconnectedNotification()
        ReceiverUtils.sendBroadcast(context, PushConstants.ACTION_LINK_STATE_OFFLINE)
    }
}
