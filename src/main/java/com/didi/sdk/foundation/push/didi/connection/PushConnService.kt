/*
 * Wraps the connection manager's start and stop and keeps one ongoing, low-importance notification
 * whose title follows the link state. Every show call reuses the same notification id, so the
 * connecting, connected and disconnected notifications replace one another instead of stacking.
 */
package com.didi.sdk.foundation.push.didi.connection

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.didi.sdk.tpush.contrl.TPushManager
import com.peltelin.driver.R
import com.peltelin.driver.app.BaseApplication

/** Starts and stops the long connection and shows its state as a notification. */
object PushConnService {

    private const val CHANNEL_ID = "push_connection"
    private const val NOTIFICATION_ID = 0x7055

    fun start(isOffline: Boolean) {
        // Posted before the connection starts, so the connecting state shows first.
        showConnectingNotification()
        TPushManager.getInstance().startConnection(isOffline)
    }

    fun stop() {
        TPushManager.getInstance().stopConnection()
    }

    fun showConnectingNotification() {
        show(R.string.push_connecting_title)
    }

    fun showConnectedNotification() {
        show(R.string.push_connected_title)
    }

    fun showDisconnectedNotification() {
        show(R.string.push_disconnected_title)
    }

    fun clearAllNotifications() {
        // cancelAll removes every notification this app has posted, not just the connection one.
        manager().cancelAll()
    }

    private fun show(titleId: Int) {
        val context = BaseApplication.getAppContext()
        val manager = manager()
        // Runs on every show; Android ignores re-creating an existing channel with the same
        // values, so only the first call has an effect.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.push_channel_name),
                NotificationManager.IMPORTANCE_LOW)
        )
        val notification = Notification.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentTitle(context.getString(titleId))
            .setOngoing(true)
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }

    private fun manager(): NotificationManager =
        BaseApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
