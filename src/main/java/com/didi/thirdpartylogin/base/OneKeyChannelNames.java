/*
 * String identifiers for three one-tap supplier channels, kept as constants so callers share one
 * spelling.
 */
package com.didi.thirdpartylogin.base;

/**
 * desc: 三方供应商统一标识
 */
public class OneKeyChannelNames {

    public static final String clChannelName = "oneKeyCL";
    public static final String mobChannelName = "oneKeyMob";
    public static final String aliChannelName = "oneKeyAli";

}
