package com.didi.thirdpartylogin.base.onekey;

import com.didi.thirdpartylogin.base.ThirdPartyLogin;

/** A carrier's one-key sign-in channel. */
public abstract class OneKeyLogin extends ThirdPartyLogin {

    public OneKeyLogin(String key) {
        super(key);
    }
}
