package com.didi.sdk.business.api;

import android.content.Context;

/** What the storage starts with: the context whose preferences hold the stores. */
public class StorageConfig {

    private final Context context;

    public StorageConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
