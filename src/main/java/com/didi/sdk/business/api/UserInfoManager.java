package com.didi.sdk.business.api;

/** The signed-in driver's values, read from the sign-in service; empty when signed out. */
public final class UserInfoManager {

    private static final UserInfoManager INSTANCE = new UserInfoManager();

    private UserInfoManager() {
    }

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    public String getPhone() {
        return AccountService.getInstance().getPhone();
    }

    public String getUid() {
        return AccountService.getInstance().getDriverId();
    }

    public String getTicket() {
        return AccountService.getInstance().getTicket();
    }
}
