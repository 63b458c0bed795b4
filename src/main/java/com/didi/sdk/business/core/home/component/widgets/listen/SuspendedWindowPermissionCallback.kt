/*
 * Reacts to the outcome of the assistant window's permission check; the passed Activity is not
 * used in either branch.
 */
package com.didi.sdk.business.core.home.component.widgets.listen

import android.app.Activity
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowBusinessServiceProvider
import com.didi.sdk.business.core.home.HomeCardHelper
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.view.toast.ToastHelper

class SuspendedWindowPermissionCallback : AssistantWindowBusinessServiceProvider.PermissionCheckCallback {
    override fun onGranted(activity: Activity?) {
        ToastHelper.show(
            R.string.hh_home_new_state_detect_message_notify_success
        )
        // Refreshes with 32, the same value NetworkListener passes after the network comes back.
        HomeCardHelper.Refresher.refresh(32)
    }

    override fun onDenied(activity: Activity?) {
        // Denial only shows an error toast through BusinessApi; the cards are not refreshed.
        BusinessApi.getInstance()
            .showToast(R.string.hh_home_new_state_detect_auto_grab_error_tips)
    }
}
