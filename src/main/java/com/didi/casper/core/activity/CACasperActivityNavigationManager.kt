/*
 * Opens card pages as CACasperActivity instances and closes them. open copies the query into
 * intent extras. When a callback is given, it also stores a page context in
 * CACasperPageContextRegistry under a fresh UUID key and passes that key as an extra, so the
 * opened page can reach the callback; the activity drops that entry when it is destroyed. pop and
 * popToRoot act on the page list CACasperActivity keeps, and a single shared instance comes from
 * get().
 */
package com.didi.casper.core.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.didi.casper.core.base.protocol.CAResponseCallback
import com.didi.casper.core.fragment.CAPageContext
import com.didi.casper.core.fragment.CAPageContextKey
import com.peltelin.driver.app.BaseApplication
import java.util.UUID

/** Card pages as activities: push starts CACasperActivity with the query as extras, pop finishes it. */
class CACasperActivityNavigationManager private constructor() {

    fun push(activity: Activity?, params: Map<String, Any?>?, callback: CAResponseCallback?) {
        open(activity, params, callback, true)
    }

    /** The opened page's setResultData reaches [callback] through its page context. */
    internal fun open(activity: Activity?, params: Map<String, Any?>?, callback: CAResponseCallback?, activityNavigation: Boolean) {
        val context = activity ?: BaseApplication.getAppContext()
        val intent = Intent(context, CACasperActivity::class.java)
        // Null values are dropped and Boolean, Int, Long and Double keep their type; anything
        // else, such as a Float, map or list, goes as its toString(). For example {"card_id" to
        // 7L, "tpl" to "a"} gives a long extra and a string extra.
        params?.forEach { (key, value) ->
            when (value) {
                null -> {}
                is Boolean -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                else -> intent.putExtra(key, value.toString())
            }
        }
        callback?.let {
            val key = UUID.randomUUID().toString()
            // A null result reaches the caller as an empty map, because CAResponseCallback takes a
            // non-null map.
            CACasperPageContextRegistry.put(key, CAPageContext().apply { resultCallback = { data -> it.onResult(data ?: emptyMap()) } })
            intent.putExtra(CAPageContextKey, key)
        }
        intent.putExtra(CACasperActivity.EXTRA_ACTIVITY_NAVIGATION, activityNavigation)
        // With no activity, the application context starts the page, and starting an activity from
        // a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun pop(activity: Activity?, params: Map<String, Any?>?, callback: CAResponseCallback? = null) {
        // Only the given page closes; with a null activity nothing happens.
        activity?.finish()
    }

    fun popToRoot(activity: Activity?, params: Map<String, Any?>?, callback: CAResponseCallback?) {
        // The first listed page is the root and stays; drop(1) iterates a copy, so pages leaving
        // the list in their onDestroy do not disturb the loop.
        CACasperActivity.pages.drop(1).forEach { it.finish() }
    }

    /**
     * Every extra except the navigation flag comes back, including the context key if one was
     * passed; values keep the types open() gave them.
     */
    fun getNavigationParams(activity: Activity?): Map<String, Any?>? = activity?.intent?.extras?.let { extras ->
        (extras.keySet() - CACasperActivity.EXTRA_ACTIVITY_NAVIGATION).associateWith { @Suppress("DEPRECATION") extras.get(it) }
    }

    /** "dark": dark status bar icons on a light bar; any other style: light icons. */
    @Suppress("DEPRECATION")
    fun setStatusBarStyle(activity: Activity?, style: String?) {
        val decorView = activity?.window?.decorView ?: return
        val flags = decorView.systemUiVisibility
        // "dark" sets the light-status-bar flag, which gives dark icons; any other value, null
        // included, clears only that flag and keeps the other system UI flags.
        decorView.systemUiVisibility = if (style == "dark") {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    companion object {
        /**
         * Created eagerly, so get() returns it despite its nullable type.
         */
        private val instance = CACasperActivityNavigationManager()

        fun get(): CACasperActivityNavigationManager? = instance
    }
}
