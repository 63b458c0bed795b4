package com.didichuxing.foundation.spi;

/** The service loader under the name AppInfoHolder uses. */
public class ServiceProviderLoader<S> extends ServiceLoader<S> {

    public ServiceProviderLoader(Class<S> service, ClassLoader classLoader) {
        super(service, classLoader);
    }

    public static <S> ServiceProviderLoader<S> load(Class<S> service) {
        return new ServiceProviderLoader<>(service, null);
    }
}
