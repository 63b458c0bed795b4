/*
 * Declares one hook that builds an IWebView from an Android Context.
 */
package com.didi.onehybrid.api.factory

import android.content.Context
import com.didi.onehybrid.api.core.IWebView

interface WebViewFactory {
    fun createWebView(context: Context): IWebView
}
