/*
 * Declares one factory call that either builds a Dialog or returns null.
 */
package com.didi.sdk.business.api.appinfo

import android.app.Dialog

interface AppState {

    fun create(): Dialog?
}
