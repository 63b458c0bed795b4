package com.didi.onehybrid.jsbridge;

/** Stand-in for the hybrid container's JS callback type (a module method's reply to the page). */
public interface JsCallback {
}
