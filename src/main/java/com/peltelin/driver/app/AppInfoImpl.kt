/*
 * Supplies AppInfo by reading each value when asked: the context from BaseApplication, version
 * data from the PackageManager, the user id from AccountService, the city from LocationService,
 * activities from ActivityTracker, and name, channel and debug flag from ConfigCenter. Nothing is
 * cached, so each getter reflects its source at call time. The remaining members return fixed
 * zeros or nulls.
 */
package com.peltelin.driver.app

import android.app.Activity
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.AccountService
import com.didi.sdk.business.api.appinfo.AppConfig
import com.didi.sdk.business.api.appinfo.AppInfo
import com.didi.sdk.business.api.appinfo.AppState

/** The app's own values for AppInfoHolder, from ConfigCenter, the package and the sign-in. */
class AppInfoImpl : AppInfo {

    /**
     * A getter rather than a stored value, so the application is resolved only when read; reading
     * it before BaseApplication.onCreate has set appContext throws.
     */
    private val app: Context get() = BaseApplication.getAppContext()

    @Suppress("DEPRECATION")
    private val packageInfo get() = app.packageManager.getPackageInfo(app.packageName, 0)

    override fun getContext(): Context = app

    override fun getAppVersion(): String? = packageInfo.versionName

    override fun getAppName(): String = ConfigCenter.getAppName()

    override fun getDeviceId(): String? =
        Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)

    override fun getChannel(): String = ConfigCenter.getDefaultMarketChannel()

    /**
     * The platform API level as a decimal string, for example "33", not the version of any
     * library.
     */
    override fun getSdkVersion(): String = Build.VERSION.SDK_INT.toString()

    @Suppress("DEPRECATION")
    override fun getVersionCode(): Int = packageInfo.versionCode

    override fun getCityName(): String? = LocationService.getInstance().cityName

    override fun getTopActivity(): Activity? = ActivityTracker.topActivity()

    override fun getCurrentActivity(): Activity? = ActivityTracker.currentActivity()

    override fun getUserId(): String = AccountService.getInstance().driverId

    override fun isDebug(): Boolean = ConfigCenter.getIsDebug()

    override fun getLatitude(): Double = 0.0

    override fun getLongitude(): Double = 0.0

    override fun getAppType(): Int = 0

    override fun getAuthKey(): String? = null

    override fun getOrderId(): String? = null

    override fun getSecret(): String? = null

    override fun getConfig(): AppConfig? = null

    override fun getAppState(): AppState? = null
}
