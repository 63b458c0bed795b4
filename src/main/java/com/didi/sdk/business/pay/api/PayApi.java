/*
 * Private constructor keeps this empty final class from being instantiated.
 */
package com.didi.sdk.business.pay.api;

public final class PayApi {

    private PayApi() {

    }

}
