package com.didi.sdk.business.api;

import com.peltelin.driver.app.BaseApplication;

/** The running app's own values, read from the application. */
public class AppInfoService {

    private static final AppInfoService INSTANCE = new AppInfoService();

    public static AppInfoService getInstance() {
        return INSTANCE;
    }

    public String getPackageName() {
        return BaseApplication.getAppContext().getPackageName();
    }
}
