/*
 * Exposes storage as a service by forwarding every call to StorageCore: the Storage backend is set
 * and read through its static methods, while each store lookup builds a fresh StorageCore instance
 * and opens the namespace on it.
 */
package com.didi.sdk.foundation.storage;

import com.didi.sdk.business.api.Storage;
import com.didi.sdk.business.api.StorageApi;
import com.didi.sdk.foundation.storage.core.impl.StorageCore;
import com.didichuxing.foundation.service.annotation.ServiceImplementation;

/**
 * Storage API 的实现
 */
@ServiceImplementation(StorageApi.class)
public class StorageApiImpl implements StorageApi {

    @Override
    public void setStorage(Storage storage) {
        // The backend goes to StorageCore's static setter rather than being kept in this object.
        StorageCore.setStorage(storage);
    }

    @Override
    public Storage getStorage() {
        return StorageCore.getStorage();
    }

    @Override
    public Store openStore(String namespace) {
        // Delegates to getStore, whose returned StoreHandle is usable as a Store.
        return getStore(namespace);
    }

    @Override
    public Store openStore(String namespace, boolean multiProcess) {
        return getStore(namespace, multiProcess);
    }

    @Override
    public StoreHandle getStore(String namespace) {
        // A new StorageCore is made per call, so no core instance is kept between calls.
        StorageCore core = new StorageCore();
        return core.openStore(namespace);
    }

    @Override
    public StoreHandle getStore(String namespace, boolean multiProcess) {
        StorageCore core = new StorageCore();
        return core.openStore(namespace, multiProcess);
    }
}
