package com.didi.casper.core.base.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build

object CACasperUtils {

    /** "a=1&b=2" to {a=1, b=2}; null when the string holds no pair. */
    fun parseQuery(query: String): Map<String, String>? {
        val result = query.split("&").mapNotNull { pair ->
            val index = pair.indexOf('=')
            if (index > 0) pair.substring(0, index) to pair.substring(index + 1) else null
        }.toMap()
        return result.ifEmpty { null }
    }

    fun hasNotch(activity: Activity): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
            activity.window?.decorView?.rootWindowInsets?.displayCutout != null

    /** Pixels to wx, the density-independent unit the card works in. */
    fun px2wx(px: Int): Int = Math.round(px / Resources.getSystem().displayMetrics.density)

    /** The height above the navigation bar: the status bar, or the cutout where it is taller. */
    fun getTopSafeHeight(activity: Activity): Int {
        val cutoutTop = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.window?.decorView?.rootWindowInsets?.displayCutout?.safeInsetTop ?: 0
        } else 0
        return maxOf(getStatusBarHeight(activity), cutoutTop)
    }

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun getStatusBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun isNotEmpty(value: String?): Boolean = !value.isNullOrEmpty()
}
