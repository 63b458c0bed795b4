package com.didichuxing.tracklib;

/** The safety tracker's environment: app key, secret and the gateway URL. */
public interface IEnvContext {

    String getAppKey();

    String getAppSecret();

    String getUrlKop();
}
