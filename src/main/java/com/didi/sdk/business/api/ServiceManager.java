package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the app's registered services. At start {@link #start()} runs every
 * {@link ServiceApi.Registry.Module} found by the service loader; a module's registry finds a named
 * implementation by its {@code @ServiceProvider(alias)}.
 */
public final class ServiceManager implements ServiceApi.Registry {

    private static final ServiceManager INSTANCE = new ServiceManager();

    private final List<Object> services = new CopyOnWriteArrayList<>();

    private ServiceManager() {
    }

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    public void start() {
        for (ServiceApi.Registry.Module module : ServiceLoader.load(ServiceApi.Registry.Module.class)) {
            module.register(this);
        }
    }

    /** A null service is ignored. */
    public void register(Object service) {
        if (service != null && !services.contains(service)) {
            services.add(service);
        }
    }

    /** The first registered service of the type, or null. */
    public <T> T getService(Class<T> type) {
        for (Object service : services) {
            if (type.isInstance(service)) {
                return type.cast(service);
            }
        }
        return null;
    }

    @Override
    public <T> T getService(String name, Class<T> type) {
        for (T impl : ServiceLoader.load(type)) {
            ServiceProvider sp = impl.getClass().getAnnotation(ServiceProvider.class);
            if (sp != null && name.equals(sp.alias())) {
                return impl;
            }
        }
        return null;
    }
}
