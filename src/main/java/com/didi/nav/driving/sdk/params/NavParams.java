/*
 * An eager singleton whose getDriverId asks AccountService on each call, so it follows the account
 * logged in at that moment.
 */
package com.didi.nav.driving.sdk.params;

import com.didi.sdk.business.api.AccountService;

/**
 * 导航业务参数，司机 ID 取自当前登录账号
 */
public final class NavParams {

    private static final NavParams INSTANCE = new NavParams();

    private NavParams() {
    }

    public static NavParams getInstance() {
        return INSTANCE;
    }

    public String getDriverId() {
        return AccountService.getInstance().getDriverId();
    }
}
