/*
 * Builds a login request from a name, an optional extra value and a parameter map, then hands all
 * three to ThirdPartyLoginManager.loginAsync.
 */
package com.didi.thirdpartylogin.base;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginRequest {

    private String name;

    private String extra;

    public LoginRequest(String name) {
        this.name = name;
        this.params = new HashMap<>();
    }

    public LoginRequest(String name, String extra) {
        this.name = name;
        this.extra = extra;
        this.params = new HashMap<>();
    }

    private Map<String, Object> params;

    /**
     * Entries with an empty key or a null value are skipped without notice, and a repeated key
     * replaces the earlier value; returns this so calls can be chained.
     */
    public LoginRequest addParam(String key, Object value) {
        if (params != null && !TextUtils.isEmpty(key) && value != null) {
            params.put(key, value);
        }
        return this;
    }

    /**
     * Nothing is dispatched if no dispatcher is installed, the login is null or the name is empty.
     */
    public void start(ThirdPartyLogin thirdPartyLogin) {
        ThirdPartyLoginManager.loginAsync(thirdPartyLogin, name, extra, params);
    }
}
