/*
 * Private constructor keeps this empty final class from being instantiated.
 */
package com.didi.sdk.business.passport.api;

public final class PassportApi {

    private PassportApi() {

    }

}
