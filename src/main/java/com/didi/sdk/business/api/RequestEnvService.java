package com.didi.sdk.business.api;

import com.didi.sdk.business.core.home.util.HomeParams;

/** The server addresses of the current environment. */
public final class RequestEnvService {

    private static final RequestEnvService INSTANCE = new RequestEnvService();

    private RequestEnvService() {
    }

    public static RequestEnvService getInstance() {
        return INSTANCE;
    }

    /** The driver API base URL. */
    public String getApiV1DriverUrl() {
        return HomeParams.driverApiUrl;
    }
}
