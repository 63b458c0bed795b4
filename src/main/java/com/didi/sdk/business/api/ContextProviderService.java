package com.didi.sdk.business.api;

import android.content.Context;

import com.peltelin.driver.app.BaseApplication;

/** The application context. */
public final class ContextProviderService {

    private static final ContextProviderService INSTANCE = new ContextProviderService();

    private ContextProviderService() {
    }

    public static ContextProviderService getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return BaseApplication.getAppContext();
    }
}
