package com.didi.sdk.business.api;

/**
 * Stand-in for the host's user session: the signed-in driver, read from the sign-in stand-in
 * ({@link AccountService}).
 */
public final class UserSession {

    private static final UserSession INSTANCE = new UserSession();

    private UserSession() {
    }

    public static UserSession getInstance() {
        return INSTANCE;
    }

    /** The driver id, or "" when nobody is signed in. */
    public String getUserId() {
        return AccountService.getInstance().getDriverId();
    }
}
