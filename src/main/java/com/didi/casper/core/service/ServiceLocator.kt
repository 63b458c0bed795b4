package com.didi.casper.core.service

/** The casper services, one instance per type, registered at app start. */
object ServiceLocator {

    private val services = java.util.concurrent.ConcurrentHashMap<Class<*>, Any>()

    fun register(type: Class<*>, service: Any) {
        services[type] = service
    }

    fun get(type: Class<*>): Any? = services[type]
}
