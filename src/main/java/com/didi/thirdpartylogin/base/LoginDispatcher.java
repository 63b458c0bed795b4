/*
 * Handles login requests from ThirdPartyLoginManager; each accepted loginAsync call reaches both
 * dispatchLogin and dispatchLoginWithParams on a worker thread.
 */
package com.didi.thirdpartylogin.base;

import java.util.Map;

/**
 * 登录方式分发接口
 */
public interface LoginDispatcher {

    void dispatchLogin(ThirdPartyLogin login, String name, String extra, Map<String, Object> params);

    void dispatchLoginWithParams(ThirdPartyLogin login, String name, Map<String, Object> params);

    void dispatchLoginByName(String name, ThirdPartyLogin login);
}
