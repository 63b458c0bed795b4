/*
 * Holds the wallet and pay service hosts and the path prefixes for pay requests. The two
 * gulfstream paths end with a slash so an endpoint name can be appended.
 */
package com.kf.universal.base.http.config;

/**
 * Urls for network.
 */
public class PayUrls {

    public static final String WALLET_HOST = "https://common.wallet-service.example";
    // 支付接口
    public static final String PAY_HOST = "https://pay.wallet-service.example";

    public static final String WEB_WALLET_PAY_PATH = "/web_wallet/passenger/pay"; // web收银台

    public static final String DIDIPAY_PATH = "/gulfstream/pay/v1/didipay/";
    public static final String CLIENT_PATH = "/gulfstream/pay/v1/client/";
}
