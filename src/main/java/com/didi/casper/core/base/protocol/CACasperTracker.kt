/*
 * Sends casper log lines to BusinessLogger at warn level under the "Casper" tag, and analytics
 * events to OmegaSDK; onCAEvent passes straight to trackEvent. The one CACasperConfig is made with
 * the object and returned by getConfig.
 */
package com.didi.casper.core.base.protocol

import com.didi.casper.core.config.CACasperConfig
import com.didi.sdk.business.api.BusinessLogger
import com.didichuxing.omega.sdk.init.OmegaSDK

/** Casper's log and analytics events. */
object CACasperTracker {

    private const val TAG = "Casper"
    private val config = CACasperConfig()

    fun logError(msg: String) {
        BusinessLogger.getInstance().warn(TAG, msg)
    }

    fun trackEvent(eventId: String, params: Map<String, Any?>) {
        OmegaSDK.trackEvent(eventId, params)
    }

    fun onCAEvent(eventId: String, params: Map<String, Any?>) {
        trackEvent(eventId, params)
    }

    fun getConfig(): CACasperConfig = config
}
