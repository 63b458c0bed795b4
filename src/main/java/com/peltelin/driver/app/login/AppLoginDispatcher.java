/*
 * Wires third-party sign-in at startup and routes sign-in requests to channels by name. install
 * routes the manager's log lines to BusinessLogger, sets a dispatcher whose callback only logs
 * outcomes, and creates one carrier one-key channel that is both added to the channels and set as
 * the one-key login. dispatchLogin and dispatchLoginByName look the channel up by name and ignore
 * the login object they are given; dispatchLoginWithParams only logs.
 */
package com.peltelin.driver.app.login;

import com.didi.sdk.business.api.BusinessLogger;
import com.didi.thirdpartylogin.base.LogPrinter;
import com.didi.thirdpartylogin.base.LoginCallback;
import com.didi.thirdpartylogin.base.LoginDispatcher;
import com.didi.thirdpartylogin.base.OneKeyChannelNames;
import com.didi.thirdpartylogin.base.ThirdPartyLogin;
import com.didi.thirdpartylogin.base.ThirdPartyLoginManager;
import com.didi.thirdpartylogin.base.onekey.OneKeyLogin;
import com.didi.thirdpartylogin.base.result.LoginResult;
import com.didi.thirdpartylogin.onekey.CarrierOneKeyLogin;

import java.util.Map;

/**
 * The app's login dispatcher: hands each request to the available channel of that name, whose
 * result goes to the callback. The sign-in screen that would pass its activity is not in the app,
 * so channels get a null activity.
 */
public class AppLoginDispatcher implements LoginDispatcher {

    /**
     * Shared by every channel this dispatcher starts, so results reach this callback and not the
     * code that asked for the sign-in.
     */
    private final LoginCallback callback;

    public AppLoginDispatcher(LoginCallback callback) {
        this.callback = callback;
    }

    /** Sets up sign-in at app start: log printer, dispatcher, the carrier one-key channel. */
    public static void install() {
        ThirdPartyLoginManager.setLogPrinter(new LogPrinter() {
            @Override
            public void print(String msg) {
                BusinessLogger.getInstance().info("ThirdPartyLogin", msg);
            }
        });
        // The callback only logs; a sign-in result changes no app state here.
        ThirdPartyLoginManager.setLoginDispatcher(new AppLoginDispatcher(new LoginCallback() {
            @Override
            public void onLoginSuccess(LoginResult result) {
                ThirdPartyLoginManager.log("login ok: " + result.getVendor());
            }

            @Override
            public void onLoginFailure(Exception e) {
                ThirdPartyLoginManager.log("login failed: " + e);
            }

            @Override
            public void onLoginSuccess(String vendor, String accessToken) {
                // The two-argument form wraps vendor and token in a LoginResult, so both success
                // paths log the same way.
                onLoginSuccess(new LoginResult(vendor, accessToken));
            }
        }));
        // The same instance goes into the channel list and the one-key slot, so both paths reach
        // one object.
        OneKeyLogin oneKey = new CarrierOneKeyLogin(OneKeyChannelNames.aliChannelName);
        ThirdPartyLoginManager.addThirdPartyLogin(oneKey);
        ThirdPartyLoginManager.setOneKeyLogin(oneKey);
    }

    @Override
    public void dispatchLogin(ThirdPartyLogin login, String name, String extra, Map<String, Object> params) {
        // The passed login, extra and params go unused; only the name selects the channel.
        handToChannel(name);
    }

    @Override
    public void dispatchLoginWithParams(ThirdPartyLogin login, String name, Map<String, Object> params) {
        ThirdPartyLoginManager.log("login params of " + name + ": " + params);
    }

    @Override
    public void dispatchLoginByName(String name, ThirdPartyLogin login) {
        handToChannel(name);
    }

    private void handToChannel(String name) {
        // An unknown or unregistered name gives null, and the request is then dropped after one
        // log line.
        ThirdPartyLogin channel = ThirdPartyLoginManager.getThirdPartyLogin(name);
        if (channel == null) {
            ThirdPartyLoginManager.log("no available login channel " + name);
            return;
        }
        channel.login(null, callback);
    }
}
