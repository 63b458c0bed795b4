package com.didi.casper.core.base.protocol

/** Casper settings by namespace and key; with no remote value the default is used. */
object ConfigCenter {

    fun getInt(namespace: String, key: String, def: Int): Int = def
}
