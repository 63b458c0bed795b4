package com.didi.sdk.business.api;

import android.content.Context;

/**
 * Key/value stores by namespace, found through the service loader. Two provider versions exist:
 * StorageApiImpl implements the store set (setStorage ... getStore), StorageServiceProvider the
 * editor set (init, edit, open); each set's defaults go through the other.
 */
public interface StorageApi {

    /** Reads and writes the keys of one namespace. */
    interface Editor {
        String getString(String key, String defaultValue);

        void putString(String key, String value);
    }

    interface Reader extends Editor {
    }

    interface Store extends Reader {
    }

    interface StoreHandle extends Store {
    }

    default void setStorage(Storage storage) {
        throw new UnsupportedOperationException("setStorage");
    }

    default Storage getStorage() {
        return null;
    }

    default Store openStore(String namespace) {
        return getStore(namespace);
    }

    default Store openStore(String namespace, boolean multiProcess) {
        return getStore(namespace, multiProcess);
    }

    default StoreHandle getStore(String namespace) {
        return (StoreHandle) open(namespace);
    }

    default StoreHandle getStore(String namespace, boolean multiProcess) {
        return (StoreHandle) open(namespace);
    }

    default void init(StorageConfig storageConfig) {
        setStorage((namespace, multiProcess) -> storageConfig.getContext()
                .getSharedPreferences(namespace, multiProcess ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE));
    }

    default Editor edit(String namespace) {
        return getStore(namespace);
    }

    default Editor edit(String namespace, boolean isAsync) {
        return getStore(namespace);
    }

    default Reader open(String namespace) {
        return getStore(namespace);
    }

    default Reader open(String namespace, boolean isAsync) {
        return getStore(namespace);
    }
}
