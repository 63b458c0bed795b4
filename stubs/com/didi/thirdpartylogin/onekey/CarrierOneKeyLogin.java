package com.didi.thirdpartylogin.onekey;

import android.app.Activity;
import android.content.Intent;

import com.didi.thirdpartylogin.base.onekey.OneKeyLogin;

/**
 * Stand-in for a carrier's one-key sign-in SDK (a sign-in service): no carrier answers here, so
 * every login fails.
 */
public class CarrierOneKeyLogin extends OneKeyLogin {

    public CarrierOneKeyLogin(String name) {
        super(name);
    }

    @Override
    public String getVendor() {
        return channelKey;
    }

    @Override
    public String getName() {
        return channelKey;
    }

    @Override
    public void login(Activity activity, com.didi.thirdpartylogin.base.LoginCallback callback) {
        this.callback = callback;
        notifyFailure(new IllegalStateException("no carrier one-key sign-in here"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
