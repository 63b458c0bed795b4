/*
 * Declares two callbacks with no arguments and no result, one signalling completion and one
 * signalling an error.
 */
package com.didi.sdk.business.core.home.component.webview

interface WebViewLoadCallback {
    fun onLoadFinished()
    fun onLoadError()
}
