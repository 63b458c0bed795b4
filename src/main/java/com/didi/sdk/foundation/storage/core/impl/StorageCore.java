/*
 * Static holder of the Storage that StorageCore instances open stores from; setStorage must run
 * before any openStore.
 */
package com.didi.sdk.foundation.storage.core.impl;

import com.didi.sdk.business.api.Storage;
import com.didi.sdk.business.api.StorageApi;

/** Opens the stores on the set storage. */
public class StorageCore {

    private static volatile Storage storage;

    public static void setStorage(Storage value) {
        storage = value;
    }

    public static Storage getStorage() {
        return storage;
    }

    public StorageApi.StoreHandle openStore(String namespace) {
        // Defaults to non-multi-process preferences.
        return openStore(namespace, false);
    }

    public StorageApi.StoreHandle openStore(String namespace, boolean multiProcess) {
        // Stores opened here always write synchronously with commit.
        return new PreferencesStore(storage.getSharedPreferences(namespace, multiProcess), false);
    }
}
