package com.peltelin.driver.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Follows the app's activities: the top one is the last created that is still alive, the current
 * one is the activity that is resumed now (null while none is).
 */
object ActivityTracker : Application.ActivityLifecycleCallbacks {

    private val stack = ArrayList<WeakReference<Activity>>()
    private var resumed: WeakReference<Activity>? = null

    @Synchronized
    fun topActivity(): Activity? = stack.lastOrNull()?.get()

    @Synchronized
    fun currentActivity(): Activity? = resumed?.get()

    @Synchronized
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        stack.add(WeakReference(activity))
    }

    @Synchronized
    override fun onActivityResumed(activity: Activity) {
        resumed = WeakReference(activity)
    }

    @Synchronized
    override fun onActivityPaused(activity: Activity) {
        if (resumed?.get() === activity) {
            resumed = null
        }
    }

    @Synchronized
    override fun onActivityDestroyed(activity: Activity) {
        stack.removeAll { it.get() == null || it.get() === activity }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
