/*
 * A process-wide facade over whichever AppInfo implementation the service loader finds. The single
 * instance is created lazily on the first getInstance call, and the provider is looked up only
 * then, inside the constructor. Every getter forwards to that provider. If no provider was loaded,
 * each getter returns a default instead of throwing, so callers need no null check on the holder
 * itself.
 */
package com.didi.sdk.business.api.appinfo;

import android.app.Activity;
import android.content.Context;

import com.didichuxing.foundation.spi.ServiceProviderLoader;

/**
 * 应用信息的门面类
 */
public final class AppInfoHolder implements AppInfo {
    /**
     * May be null if the loader yields nothing. Each getter tests it first and then returns null,
     * 0, 0.0 or false.
     */
    private final AppInfo delegate;

    private AppInfoHolder() {
        // Runs only once, because the constructor is private and called only from SingletonHolder.
        // A provider registered after the first getInstance call is never picked up.
        delegate = (AppInfo) ServiceProviderLoader.load(AppInfo.class).get();
    }

    public static AppInfoHolder getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public Context getContext() {
        return null != delegate ? delegate.getContext() : null;
    }

    @Override
    public String getAppVersion() {
        return null != delegate ? delegate.getAppVersion() : null;
    }

    @Override
    public String getAppName() {
        return null != delegate ? delegate.getAppName() : null;
    }

    @Override
    public String getDeviceId() {
        return null != delegate ? delegate.getDeviceId() : null;
    }

    @Override
    public String getChannel() {
        return null != delegate ? delegate.getChannel() : null;
    }

    @Override
    public String getSdkVersion() {
        return null != delegate ? delegate.getSdkVersion() : null;
    }

    @Override
    public int getVersionCode() {
        return null != delegate ? delegate.getVersionCode() : 0;
    }

    @Override
    public String getCityName() {
        return null != delegate ? delegate.getCityName() : null;
    }

    @Override
    public Activity getTopActivity() {
        return null != delegate ? delegate.getTopActivity() : null;
    }

    @Override
    public Activity getCurrentActivity() {
        return null != delegate ? delegate.getCurrentActivity() : null;
    }

    @Override
    public String getUserId() {
        return null != delegate ? delegate.getUserId() : null;
    }

    @Override
    public boolean isDebug() {
        // The short-circuit returns false when there is no delegate, so debug behaviour stays off
        // by default.
        return null != delegate && delegate.isDebug();
    }

    @Override
    public double getLatitude() {
        // The fallback 0.0, like the one for longitude, cannot be told apart from a real
        // coordinate of zero.
        return null != delegate ? delegate.getLatitude() : 0.0;
    }

    @Override
    public double getLongitude() {
        return null != delegate ? delegate.getLongitude() : 0.0;
    }

    @Override
    public int getAppType() {
        return null != delegate ? delegate.getAppType() : 0;
    }

    @Override
    public String getAuthKey() {
        return null != delegate ? delegate.getAuthKey() : null;
    }

    @Override
    public String getOrderId() {
        return null != delegate ? delegate.getOrderId() : null;
    }

    @Override
    public String getSecret() {
        return null != delegate ? delegate.getSecret() : null;
    }

    @Override
    public AppConfig getConfig() {
        return null != delegate ? delegate.getConfig() : null;
    }

    @Override
    public AppState getAppState() {
        return null != delegate ? delegate.getAppState() : null;
    }

    /**
     * Holder-class idiom. The JVM initializes INSTANCE on first access in a thread-safe way,
     * without explicit locking.
     */
    private static final class SingletonHolder {
        static final AppInfoHolder INSTANCE = new AppInfoHolder();
    }
}
