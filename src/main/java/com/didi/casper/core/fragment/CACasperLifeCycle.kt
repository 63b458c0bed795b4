/*
 * Queues page lifecycle event names and forwards them to a delegate once a card model with card
 * data has been set. Each visibility or foreground hook pushes its event name and then tries to
 * drain the queue in arrival order. Without card data the events stay queued, so calling
 * setupCardModel and then flushEvents delivers them later.
 */
package com.didi.casper.core.fragment

import com.didi.casper.core.business.model.CACasperCardModel
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue

class CACasperLifeCycle {

    private var cardModel: CACasperCardModel? = null

    /**
     * The queue holds at most 10 entries; offer returns false when it is full, so an eleventh
     * pending event is dropped.
     */
    private val eventQueue: Queue<String> = LinkedBlockingQueue<String>(10)

    private var delegate: CACasperLifeCycleDelegate? = null

    fun setDelegate(delegate: CACasperLifeCycleDelegate?) {
        this.delegate = delegate
    }

    fun onFragmentCreate() {

    }

    fun flushEvents() = popAllObjects()


    fun setupCardModel(cardModel: CACasperCardModel?) {
        this.cardModel = cardModel
    }

    fun onCreate() {

    }

    fun onViewDidLoad() {

    }

    fun onDestroy() {

    }

    /**
     * Discards pending events without delivering them.
     */
    fun clear() {
        eventQueue.clear()
    }

    fun onViewDidAppear() {
        push("onViewDidAppear")
        popAllObjects()
    }

    fun onViewDidDisappear() {
        push("onViewDidDisappear")
        popAllObjects()
    }

    fun onDidEnterForeground() {
        push("onDidEnterForeground")
        popAllObjects()
    }

    fun onDidEnterBackground() {
        push("onDidEnterBackground")
        popAllObjects()
    }

    private fun push(event: String) {
        runCatching { eventQueue.offer(event) }
    }

    private fun pollEvent(): String? = eventQueue.poll()

    // Events are only delivered once card data is available; until then they stay queued.
    fun popAllObjects() {
        if (cardModel == null || cardModel?.cardData == null) {
            return
        }
        var event = pollEvent()
        while (event != null) {
            delegate?.didCallLifeCycle(event)
            event = pollEvent()
        }
    }
}
