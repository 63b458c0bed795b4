package com.didi.thirdpartylogin.base.result;

/** What a sign-in channel gives back: the vendor and its access token. */
public class LoginResult {

    private final String vendor;
    private final String accessToken;

    public LoginResult(String vendor, String accessToken) {
        this.vendor = vendor;
        this.accessToken = accessToken;
    }

    public String getVendor() {
        return vendor;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
