/*
 * Base class for each login channel: subclasses supply the vendor, a unique name, the login flow
 * and activity-result handling, and report outcomes through notifySuccess or notifyFailure. Those
 * helpers log through ThirdPartyLoginManager, deliver to the stored callback and then set it to
 * null, so any later report is dropped until callback is assigned again. Because login receives
 * its callback as a parameter, a subclass must store it in the callback field for the notify
 * helpers to reach anyone.
 */
package com.didi.thirdpartylogin.base;

import android.app.Activity;
import android.content.Intent;

public abstract class ThirdPartyLogin {
    protected String prefetchNumber;
    /**
     * 登录结果回调接口
     */
    protected LoginCallback callback = null;

    /**
     * 登录渠道标识
     */
    protected String channelKey = null;

    public ThirdPartyLogin(String key) {
        this.channelKey = key;
    }
    /**
     * 第三方供应商
     *
     * @return vendor
     */
    public abstract String getVendor();

    /**
     * 唯一
     * 第三方的名字
     *
     * @return name
     */
    public abstract String getName();

    /**
     * 第三方登录方式
     *
     * @param activity activity
     */
    public abstract void login(Activity activity, LoginCallback callback);

    /**
     * 第三方登录回调方法
     * @param requestCode requestCode
     * @param resultCode resultCode
     * @param data data
     */
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 判断使用这个Login接口前是否需要预取号
     */
    public boolean requiresNumberPrefetch() {
        return false;
    }
    /**
     * 方法用于返回 当前渠道是被能用
     * @return 默认返回true。子类需要进行处理。
     */
    public boolean isAvailable() {
        // ThirdPartyLoginManager filters on this in getThirdPartyLogin, hasAvailableLogin and
        // removeUnavailableLogins, so returning false hides the channel from all three.
        return true;
    }

    /**
     * Starts at 0 and changes only through setErrorCode or a subclass.
     */
    protected int errorCode;
    /**
     * 获取错误码
     * @return error code
     */
    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    protected void notifySuccess(String vendor, String accessToken) {
        log(getName() + "获取成功");
        if (callback != null) {
            callback.onLoginSuccess(vendor, accessToken);
            // Cleared after delivery so that a second success or failure report is not passed on.
            callback = null;
        }
    }

    protected void notifyFailure(Exception e) {
        // A null exception is still passed to the callback; only the log text leaves it out.
        log(getName() + "获取失败" + (e == null ? "" : e.toString()));
        if (callback != null) {
            callback.onLoginFailure(e);
            callback = null;
        }
    }

    protected void log(String log) {
        ThirdPartyLoginManager.log(log);
    }
}
