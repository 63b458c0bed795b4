/*
 * Serves as the StorageApi implementation found through the service-provider annotation, and
 * delegates every call to StorageImpl. init configures StorageImpl through a static call, and each
 * edit or open builds a new StorageImpl for the namespace.
 */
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

    /**
     * Both edit overloads defer to open, so reading and editing go through the same
     * StorageImpl.edit call.
     */
    @Override
    public Editor edit(String namespace) {
        return open(namespace);
    }

    @Override
    public Editor edit(String namespace, boolean isAsync) {
        return open(namespace, isAsync);
    }

    @Override
    public Reader open(String namespace) {
        return new StorageImpl().edit(namespace);
    }

    @Override
    public Reader open(String namespace, boolean isAsync) {
        return new StorageImpl().edit(namespace, isAsync);
    }
}
