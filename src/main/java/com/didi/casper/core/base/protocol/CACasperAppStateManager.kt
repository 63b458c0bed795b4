/*
 * Counts started activities through activity lifecycle callbacks. It calls every registered block
 * with true when the count goes from 0 to 1 and with false when it drops back to 0. init registers
 * a new instance with the application, and get() returns null until then.
 */
package com.didi.casper.core.base.protocol

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/** Tells its blocks when the app comes to the foreground (true) or goes to the background (false). */
class CACasperAppStateManager private constructor() : Application.ActivityLifecycleCallbacks {

    /**
     * A copy-on-write list lets a block add or remove blocks while the list is being iterated,
     * without a ConcurrentModificationException.
     */
    private val blocks = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private var startedActivities = 0

    fun addAppStateChangedBlock(block: (Boolean) -> Unit) {
        blocks.add(block)
    }

    fun removeAppStateChangedBlock(block: (Boolean) -> Unit) {
        blocks.remove(block)
    }

    override fun onActivityStarted(activity: Activity) {
        // The post-increment compares the old count, so only the start that moves it from 0 to 1
        // reports foreground.
        if (startedActivities++ == 0) blocks.forEach { it(true) }
    }

    override fun onActivityStopped(activity: Activity) {
        // The pre-decrement compares the new count, so only the stop that moves it from 1 to 0
        // reports background.
        if (--startedActivities == 0) blocks.forEach { it(false) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private var instance: CACasperAppStateManager? = null

        /**
         * Each call registers a further instance; get() returns the last one.
         */
        fun init(application: Application) {
            instance = CACasperAppStateManager().also { application.registerActivityLifecycleCallbacks(it) }
        }

        fun get(): CACasperAppStateManager? = instance
    }
}
