/*
 * Exposes the driver app's build and branding settings as static getters. Each getter reads a
 * resource from the context returned by BaseApplication.getAppContext(), and does so again on
 * every call with no caching, so that context must be available before any getter runs. The AsInt
 * variants parse the text of their string counterparts. Colors come in pairs: a resolved color
 * resource and a separate string resource. isHxzApp instead compares the running package name with
 * a fixed name.
 */
package com.peltelin.driver.app

import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.R
import kotlin.jvm.JvmStatic

/**
 * 配置 Center 类，统一管理各个子 App 的构建相关静态变量
 */
object ConfigCenter {

    /**
     * Package name that isHxzApp compares with the package name the running app reports.
     */
    private const val KF_APP_NAME = "com.example.driver"

    /**
     * 判断当前包名是否为指定 App 的包名
     */
    @JvmStatic
    fun isHxzApp(): Boolean {
        // The package name comes from the AppInfoService singleton and the comparison itself is
        // done by TextUtil, so the result follows whatever package the running app reports.
        return TextUtil.Companion
            .equals(
                com.didi.sdk.business.api.AppInfoService
                    .getInstance()
                    .getPackageName(),
                KF_APP_NAME
            )
    }

    /**
     * JvmStatic lets Java callers write ConfigCenter.getAppFlavor() without going through
     * INSTANCE; every getter in this object carries the same annotation.
     */
    @JvmStatic
    fun getAppFlavor() :String {
        return BaseApplication.getAppContext().getString(R.string.FLAVOR)
    }

    /**
     * 是否是 Debug 模式
     */
    @JvmStatic
    fun getIsDebug() :Boolean {
        // Reads a boolean resource, so the answer is fixed by the packaged resources rather than
        // set by a switch at runtime.
        return BaseApplication.getAppContext().resources.getBoolean(R.bool.IS_DEBUG)
    }

    /**
     * 打包类型
     */
    @JvmStatic
    fun getBuildType() :String {
        return BaseApplication.getAppContext().getString(R.string.BUILD_TYPE)
    }

    /**
     * 打包日期
     */
    @JvmStatic
    fun getBuildDate() :String {
        return BaseApplication.getAppContext().getString(R.string.BUILD_DATE)
    }

    /**
     * appId
     */
    @JvmStatic
    fun getAppId() : String {
        return BaseApplication.getAppContext().getString(R.string.APP_ID)
    }

    @JvmStatic
    fun getAppIdAsInt() : Int {
        // String.toInt throws NumberFormatException when APP_ID is not a plain decimal integer or
        // is outside the Int range; for example "1001" gives 1001, while "10a" throws.
        return getAppId().toInt()
    }

    /**
     * 公司 ID
     */
    @JvmStatic
    fun getCompanyId() : String {
        return BaseApplication.getAppContext().getString(R.string.COMPANY_ID)
    }

    /**
     * 公司 ID
     */
    @JvmStatic
    fun getCompanyIdAsInt() : Int {
        // Parses the same way as getAppIdAsInt, so a COMPANY_ID that is not plain decimal text
        // such as "7" throws instead of returning a default.
        return getCompanyId().toInt()
    }

    /**
     * 业务线
     */
    @JvmStatic
    fun getBizType() : String {
        return BaseApplication.getAppContext().getString(R.string.BIZ_TYPE)
    }

    /**
     * 业务线
     */
    @JvmStatic
    fun getBizTypeAsInt() : Int {
        // Parsing BIZ_TYPE also throws on bad text, and no fallback value is returned.
        return getBizType().toInt()
    }

    /**
     * 获取日志根目录
     */
    @JvmStatic
    fun getLogRootDir() :String {
        return BaseApplication.getAppContext().getString(R.string.LOG_ROOT_DIR)
    }

    /**
     * 获取 Extra 日志目录
     */
    @JvmStatic
    fun getExtraLogRootDir() :String {
        return BaseApplication.getAppContext().getString(R.string.EXTRA_LOG_ROOT_DIR)
    }

    /**
     * 获取渠道信息目录
     */
    @JvmStatic
    fun getLocalChannelDir() :String {
        return BaseApplication.getAppContext().getString(R.string.LOCAL_CHANNEL_DIR)
    }

    /**
     * 获取定位 key
     */
    @JvmStatic
    fun getLocAppKey() : String {
        return BaseApplication.getAppContext().getString(R.string.LOC_APP_KEY)
    }

    /**
     * 获取默认市场渠道
     */
    @JvmStatic
    fun getDefaultMarketChannel() : String {
        return BaseApplication.getAppContext().getString(R.string.DEFAULT_MARKET_CHANNEL)
    }

    /**
     * 获取 APP 名称
     */
    @JvmStatic
    fun getAppName() : String {
        return BaseApplication.getAppContext().getString(R.string.hh_app_name)
    }

    /**
     * 获取隐私协议的 URL
     */
    @JvmStatic
    fun getPrivacyProtocolUrl() : String {
        return BaseApplication.getAppContext().getString(R.string.PRIVACY_PROTOCOL_URL)
    }

    /**
     * 获取客服服务协议的 URL
     */
    @JvmStatic
    fun getCustomerServiceProtocolUrl() : String {
        return BaseApplication.getAppContext().getString(R.string.CUSTOMER_SERVICE_PROTOCOL_URL)
    }

    /**
     * 获取隐私政策协议的 URL
     */
    @JvmStatic
    fun getPrivacyPolicyProtocolUrl() : String {
        return BaseApplication.getAppContext().getString(R.string.PRIVACY_POLICY_PROTOCOL_URL)
    }


    /**
     * 主要色，主要主题颜色
     */
    @JvmStatic
    fun getMainColor() :Int {
        // ContextCompat.getColor resolves the color resource to a packed ARGB Int that can be
        // passed straight to view APIs.
        return androidx.core.content.ContextCompat.getColor(BaseApplication.getAppContext(),
            R.color.main_color
        )
    }

    /**
     * 主要色，主要主题颜色
     */
    @JvmStatic
    fun getMainColorStr() :String {
        // The string form is a separate resource and is not derived from main_color, so nothing
        // here keeps the two in step.
        return BaseApplication.getAppContext().getString(R.string.MAIN_COLOR)
    }

    /**
     * 一级色
     */
    @JvmStatic
    fun getFirstColor() :Int {
        return androidx.core.content.ContextCompat.getColor(BaseApplication.getAppContext(),
            R.color.first_color
        )
    }

    /**
     * 一级色
     */
    @JvmStatic
    fun getFirstColorStr() :String {
        // As with the main color, the FIRST_COLOR text is read independently of first_color.
        return BaseApplication.getAppContext().getString(R.string.FIRST_COLOR)
    }

    /**
     * a-key 登录秘钥
     */
    @JvmStatic
    fun getAkeyLoginSecret() :String {
        return BaseApplication.getAppContext().getString(R.string.AKEY_LOGIN_SECRET)
    }

    /**
     * 页面跳转 uri scheme
     */
    @JvmStatic
    fun getPageJumpUriScheme() :String {
        return BaseApplication.getAppContext().getString(R.string.PAGE_JUMP_URI_SCHEME)
    }

    /**
     * 页面跳转 uri scheme (内部使用)
     */
    @JvmStatic
    fun getPageJumpUriSchemeInternal() :String {
        return BaseApplication.getAppContext().getString(R.string.PAGE_JUMP_URI_SCHEME_INTERNAL)
    }

    /**
     * 获取消息中心网关 appType
     */
    @JvmStatic
    fun getMsgGateAppType() :String {
        return BaseApplication.getAppContext().getString(R.string.MSG_GATE_APP_TYPE)
    }

    /**
     * 获取消息中心网关 appType
     */
    @JvmStatic
    fun getMsgGateAppTypeAsInt() :Int {
        // Parses MSG_GATE_APP_TYPE with toInt, which throws NumberFormatException on non-numeric
        // text.
        return getMsgGateAppType().toInt()
    }

    /**
     * 获取微信 Id
     */
    @JvmStatic
    fun getWechatId() : String {
        return BaseApplication.getAppContext().getString(R.string.WECHAT_ID)
    }

    /**
     * 获取司机隐私网页 URL
     */
    @JvmStatic
    fun getDriverPrivacyWebUrl() : String {
        // This is a plain string lookup on the application context, like the other getters, even
        // though its resource name is lowercase.
        return BaseApplication.getAppContext().getString(R.string.driver_privacy_web_url)
    }
}
