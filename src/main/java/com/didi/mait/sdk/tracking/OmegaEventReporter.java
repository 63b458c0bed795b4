/*
 * Reports bundle lifecycle events for an app twice: first to the listener EventDispatcher holds
 * for that app id, then to the imported tracking SDK's trackEvent. Both receive the same params
 * map object. Each method builds a fresh HashMap keyed by the public constants, so nothing carries
 * over between calls. Dispatch runs first and synchronously, so an exception from a registered
 * listener stops the event before it reaches the tracker.
 */
package com.didi.mait.sdk.tracking;

import android.text.TextUtils;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class OmegaEventReporter {

    public static final String SDK_NAME = "tech_mait_sdk";

    public static final String INIT_EVENT = SDK_NAME + "_init";
    public static final String LOCAL_INSTALL_EVENT = SDK_NAME + "_local_install";
    public static final String REMOTE_INSTALL_EVENT = SDK_NAME + "_remote_install";
    public static final String LOAD_EVENT = SDK_NAME + "_load";
    public static final String RELAUNCH_EVENT = SDK_NAME + "_relaunch";

    public static final String APP_ID_KEY = "app_id";
    public static final String APP_VERSION_KEY = "app_version";
    public static final String TIME_COST_KEY = "time_cost";
    public static final String ENV_KEY = "env";
    public static final String IS_SUCCEED_KEY = "is_succeed";
    public static final String URL_KEY = "url";

    public static final String CUR_CONFIG_KEY = "cur_config";

    public static final String ASSETS_DIR_KEY = "assets_dir";
    public static final String ERROR_CODE_KEY = "error_code";
    public static final String IS_MANDATORY_KEY = "is_mandatory";
    public static final String IS_LAST_APP_CRASH_KEY = "is_last_app_crash";

    public static final String OLD_CONFIG_KEY = "old_config";

    public static void reportAppInit(String appId, String appVersion, boolean isLastAppCrash) {
        Map<String, Object> params = new HashMap<>();
        params.put(APP_ID_KEY, appId);
        params.put(APP_VERSION_KEY, appVersion);
        params.put(IS_LAST_APP_CRASH_KEY, isLastAppCrash);
        // Both consumers get the same map instance, so anything a listener puts into it is also
        // tracked.
        EventDispatcher.dispatch(appId, INIT_EVENT, params);
        OmegaSDK.trackEvent(INIT_EVENT, params);
    }

    public static void reportLocalInstall(String appId, String assetsDir, boolean isLastAppCrash,
                                          BundleConfig oldBundleConfig, BundleConfig curBundleConfig,
                                          int errorCode, long timeCost) {
        Map<String, Object> params = new HashMap<>();
        params.put(APP_ID_KEY, appId);
        params.put(ASSETS_DIR_KEY, assetsDir);
        params.put(IS_LAST_APP_CRASH_KEY, isLastAppCrash);
        params.put(ERROR_CODE_KEY, errorCode);
        // String.valueOf turns a null config into the text "null" rather than leaving the key out.
        // cur_config falls back to the old config when no current one is given, so it reads "null"
        // only when both are null.
        params.put(OLD_CONFIG_KEY, String.valueOf(oldBundleConfig));
        BundleConfig config = curBundleConfig != null ? curBundleConfig : oldBundleConfig;
        params.put(CUR_CONFIG_KEY, String.valueOf(config));
        params.put(TIME_COST_KEY, timeCost);
        EventDispatcher.dispatch(appId, LOCAL_INSTALL_EVENT, params);
        OmegaSDK.trackEvent(LOCAL_INSTALL_EVENT, params);
    }

    public static void reportRemoteInstall(String appId, String appVersion, BundleConfig oldBundleConfig,
                                           BundleConfig curBundleConfig, int env, int errorCode, long timeCost) {
        Map<String, Object> params = new HashMap<>();
        params.put(APP_ID_KEY, appId);
        params.put(APP_VERSION_KEY, appVersion);
        params.put(ENV_KEY, env);
        params.put(ERROR_CODE_KEY, errorCode);
        params.put(OLD_CONFIG_KEY, String.valueOf(oldBundleConfig));
        BundleConfig config = curBundleConfig != null ? curBundleConfig : oldBundleConfig;
        params.put(CUR_CONFIG_KEY, String.valueOf(config));
        // is_mandatory reads only curBundleConfig, not the fallback config, so it is false
        // whenever curBundleConfig is null, even if the old config is mandatory.
        params.put(IS_MANDATORY_KEY, curBundleConfig != null ? curBundleConfig.isMandatory : false);
        params.put(TIME_COST_KEY, timeCost);
        EventDispatcher.dispatch(appId, REMOTE_INSTALL_EVENT, params);
        OmegaSDK.trackEvent(REMOTE_INSTALL_EVENT, params);
    }


    public static void reportLoad(String appId, String url, boolean isLastAppCrash, boolean isSucceed,
                                  long timeCost) {
        // A null or empty url suppresses the event for both the listener and the tracker.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put(APP_ID_KEY, appId);
        params.put(URL_KEY, url);
        params.put(IS_LAST_APP_CRASH_KEY, isLastAppCrash);
        params.put(IS_SUCCEED_KEY, isSucceed);
        params.put(TIME_COST_KEY, timeCost);
        EventDispatcher.dispatch(appId, LOAD_EVENT, params);
        OmegaSDK.trackEvent(LOAD_EVENT, params);
    }

    /**
     * Carries only the app id, sent under the same event name to both consumers.
     */
    public static void reportRelaunch(String appId) {
        Map<String, Object> params = new HashMap<>();
        params.put(APP_ID_KEY, appId);
        EventDispatcher.dispatch(appId, RELAUNCH_EVENT, params);
        OmegaSDK.trackEvent(RELAUNCH_EVENT, params);
    }
}
