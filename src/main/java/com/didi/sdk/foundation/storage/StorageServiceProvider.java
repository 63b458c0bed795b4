package com.didi.sdk.foundation.storage;

import com.didi.sdk.business.api.StorageApi;
import com.didi.sdk.business.api.StorageConfig;
import com.didi.sdk.foundation.storage.core.impl.StorageImpl;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider(
        service = StorageApi.class
)

public class StorageServiceProvider implements StorageApi {

    @Override
    public void init(StorageConfig storageConfig) {
        StorageImpl.init(storageConfig);
    }

    @Override
    public Editor edit(String s) {
        return open(s);
    }

    @Override
    public Editor edit(String s, boolean isAsync) {
        return open(s, isAsync);
    }

    @Override
    public Reader open(String s) {
        return new StorageImpl().edit(s);
    }

    @Override
    public Reader open(String s, boolean isAsync) {
        return new StorageImpl().edit(s, isAsync);
    }
}
