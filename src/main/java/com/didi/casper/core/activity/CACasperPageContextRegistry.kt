package com.didi.casper.core.activity

import com.didi.casper.core.fragment.CAPageContext
import java.util.concurrent.ConcurrentHashMap

/** The page contexts of open pages, by the key passed to the page as CAPageContextKey. */
object CACasperPageContextRegistry {

    private val contexts = ConcurrentHashMap<String, CAPageContext>()

    fun put(key: String, context: CAPageContext) {
        contexts[key] = context
    }

    fun get(key: String?): CAPageContext? = key?.let { contexts[it] }

    fun remove(key: String?) {
        key?.let { contexts.remove(it) }
    }
}
