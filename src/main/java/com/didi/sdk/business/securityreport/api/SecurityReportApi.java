/*
 * Private constructor keeps this empty final class from being instantiated.
 */
package com.didi.sdk.business.securityreport.api;

public final class SecurityReportApi {

    private SecurityReportApi() {

    }

}
