package com.didi.casper.core.base.protocol

/** Answers a card's bridge call. */
fun interface CAResponseCallback {
    fun onResult(result: Map<String, Any?>)
}
