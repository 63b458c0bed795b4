package com.didichuxing.foundation.service;

/** The service loader under the name of the service package. */
public class ServiceLoader<S> extends com.didichuxing.foundation.spi.ServiceLoader<S> {

    public ServiceLoader(Class<S> service, ClassLoader classLoader) {
        super(service, classLoader);
    }

    public static <S> ServiceLoader<S> load(Class<S> service) {
        return new ServiceLoader<>(service, null);
    }
}
