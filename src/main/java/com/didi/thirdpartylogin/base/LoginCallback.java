/*
 * Receives a login outcome; ThirdPartyLogin calls it at most once per stored callback, then clears
 * its reference.
 */
package com.didi.thirdpartylogin.base;

import com.didi.thirdpartylogin.base.result.LoginResult;

public interface LoginCallback {

    void onLoginSuccess(LoginResult result);

    void onLoginFailure(Exception e);

    void onLoginSuccess(String vendor, String accessToken);
}
