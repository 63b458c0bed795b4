/*
 * Wraps the private "casper" SharedPreferences of the application context. get() builds a new
 * wrapper on each call over the preferences the platform returns for that name. putBoolean commits
 * with apply(), which writes to disk in the background while later reads see the value at once.
 */
package com.didi.casper.core.util

import android.content.Context
import android.content.SharedPreferences
import com.peltelin.driver.app.BaseApplication

/** Casper's own preferences ("casper"). */
class CasperPreferences private constructor(private val prefs: SharedPreferences) {

    fun getBoolean(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    companion object {
        fun get(): CasperPreferences =
            CasperPreferences(BaseApplication.getAppContext().getSharedPreferences("casper", Context.MODE_PRIVATE))
    }
}
