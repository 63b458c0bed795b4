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

    /** Business type. */
    public int hundredthirtytwfphmy() {
        return ConfigCenter.getBizTypeAsInt();
    }

    /** Access key id: the app id. */
    public String hundredthirtyvfprh() {
        return ConfigCenter.getAppId();
    }

    /** Company id. */
    public String hundredthirtyefqenw() {
        return ConfigCenter.getCompanyId();
    }

    /** Market channel. */
    public String hundredthirtypkpurvz() {
        return ConfigCenter.getDefaultMarketChannel();
    }

    /** Text cursor colour: the main colour, as text. */
    public String hundredthirtymbhjiifiv() {
        return ConfigCenter.getMainColorStr();
    }
}
