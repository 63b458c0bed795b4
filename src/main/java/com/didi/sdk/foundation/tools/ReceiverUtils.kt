/*
 * Keeps app-internal broadcasts inside the package on both the sending and receiving side.
 */
package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.peltelin.driver.app.BaseApplication

/** The app's own broadcasts: receivers registered on the application, not exported. */
object ReceiverUtils {

    @JvmStatic
    fun registerReceiver(receiver: BroadcastReceiver, action: String) {
        // Registered on the application context, so unregistering must use that context too.
        BaseApplication.getAppContext()
            .registerReceiver(receiver, IntentFilter(action), Context.RECEIVER_NOT_EXPORTED)
    }

    @JvmStatic
    fun sendBroadcast(context: Context, action: String) {
        // setPackage limits delivery to receivers in this app's package.
        context.sendBroadcast(Intent(action).setPackage(context.packageName))
    }
}
