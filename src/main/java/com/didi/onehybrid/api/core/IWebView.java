package com.didi.onehybrid.api.core;

/** A web view of the hybrid container, as made by a WebViewFactory. */
public interface IWebView {
}
