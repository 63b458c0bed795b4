/*
 * Holds the app key, secret and server URL in static fields for the whole process. One of two init
 * overloads fills them, and the static getters read them. Key and secret start empty and the URL
 * starts at a default. Each later init call overwrites only the values it supplies.
 */
package com.didichuxing.tracklib.common;

import android.text.TextUtils;

import com.didichuxing.tracklib.IEnvContext;
import com.didichuxing.tracklib.ITrackerContext;

public class AppConfig {

    private static final String DEFAULT_SERVER_URL = "https://safety.example:443/gateway?";

    private static String appKey = "";

    private static String appSecret = "";

    private static String serverUrl = DEFAULT_SERVER_URL;

    public static String getServerUrl() {
        return serverUrl;
    }

    public static String getAppKey() {
        return appKey;
    }

    private static void setAppKey(String key) {
        if (null != key) {
            appKey = key;
        }
    }

    public static String getAppSecret() {
        return appSecret;
    }

    private static void setAppSecret(String secret) {
        if (null != secret) {
            appSecret = secret;
        }
    }

    /**
     * A null or empty URL is ignored, so the default or an earlier URL stays, whereas key and
     * secret are guarded only against null and accept an empty string.
     */
    private static void setServerUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            serverUrl = url;
        }
    }

    /**
     * Never changes the server URL; only the environment-context overload below can replace it.
     */
    public static void init(ITrackerContext trackerContext) {
        if (trackerContext != null) {
            setAppKey(trackerContext.getAppKey());
            setAppSecret(trackerContext.getAppSecret());
        }
    }

    public static void init(IEnvContext envContext) {
        if (null != envContext) {
            setAppKey(envContext.getAppKey());
            setAppSecret(envContext.getAppSecret());
            setServerUrl(envContext.getUrlKop());
        }
    }

}
