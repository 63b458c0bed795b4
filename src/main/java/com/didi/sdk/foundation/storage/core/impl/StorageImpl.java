/*
 * Opens private preferences files by namespace on the context that init saved; init must run
 * before edit.
 */
package com.didi.sdk.foundation.storage.core.impl;

import android.content.Context;

import com.didi.sdk.business.api.StorageApi;
import com.didi.sdk.business.api.StorageConfig;

/** The older provider's stores: preferences of the configured context. */
public class StorageImpl {

    private static volatile Context context;

    public static void init(StorageConfig config) {
        context = config.getContext();
    }

    public StorageApi.Reader edit(String namespace) {
        return edit(namespace, false);
    }

    public StorageApi.Reader edit(String namespace, boolean isAsync) {
        // Each call wraps the same named file, so stores from repeated calls share data.
        return new PreferencesStore(context.getSharedPreferences(namespace, Context.MODE_PRIVATE), isAsync);
    }
}
