/*
 * Receives each queued lifecycle event name, such as onViewDidAppear, when the queue is drained.
 */
package com.didi.casper.core.fragment

interface CACasperLifeCycleDelegate {
    fun didCallLifeCycle(eventName: String)
}
