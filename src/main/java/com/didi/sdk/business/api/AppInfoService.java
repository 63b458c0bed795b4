package com.didi.sdk.business.api;

import com.peltelin.driver.app.BaseApplication;
import com.peltelin.driver.app.ConfigCenter;

/** The running app's own values, read from the application. */
public class AppInfoService {

    private static final AppInfoService INSTANCE = new AppInfoService();

    public static AppInfoService getInstance() {
        return INSTANCE;
    }

    public String getPackageName() {
        return BaseApplication.getAppContext().getPackageName();
    }

    public int getBizType() {
        return ConfigCenter.getBizTypeAsInt();
    }

    /** Access key id: the app id. */
    public String getAccessKeyId() {
        return ConfigCenter.getAppId();
    }

    public String getCompanyId() {
        return ConfigCenter.getCompanyId();
    }

    public String getMarketChannel() {
        return ConfigCenter.getDefaultMarketChannel();
    }

    /** Text cursor colour: the main colour, as text. */
    public String getTextCursorColor() {
        return ConfigCenter.getMainColorStr();
    }
}
