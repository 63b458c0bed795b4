/*
 * Declares what a host must supply about the app, device, user, location, current order and
 * activities; the service-provider annotation lets AppInfoHolder find that implementation through
 * ServiceProviderLoader at runtime.
 */
package com.didi.sdk.business.api.appinfo;

import android.app.Activity;
import android.content.Context;

import com.didichuxing.foundation.spi.annotation.ServiceProvider;

/**
 * App详细信息
 */

@ServiceProvider
public interface AppInfo {
    Context getContext();

    String getAppVersion();

    String getAppName();

    String getDeviceId();

    String getChannel();

    String getSdkVersion();

    int getVersionCode();

    String getCityName();

    Activity getTopActivity();

    Activity getCurrentActivity();

    String getUserId();

    boolean isDebug();

    double getLatitude();

    double getLongitude();

    int getAppType();

    String getAuthKey();

    String getOrderId();

    String getSecret();

    AppConfig getConfig();

    AppState getAppState();
}
