package com.didi.thirdpartylogin.base.onekey;

import com.didi.thirdpartylogin.base.ThirdPartyLogin;

/** A carrier's one-key sign-in channel; it needs the phone number prefetched first. */
public abstract class OneKeyLogin extends ThirdPartyLogin {

    public OneKeyLogin(String key) {
        super(key);
    }

    @Override
    public boolean requiresNumberPrefetch() {
        return true;
    }
}
