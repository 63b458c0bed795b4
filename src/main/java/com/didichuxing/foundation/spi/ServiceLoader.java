package com.didichuxing.foundation.spi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds the implementations of a service type listed in META-INF/services/&lt;type name&gt;
 * (java.util.ServiceLoader). An annotated provider that no services file lists is never found.
 * One instance of each provider class is kept for the process, so every load hands back the same
 * instances. {@link #get()} is the first implementation, or null when there is none.
 */
public class ServiceLoader<S> implements Iterable<S> {

    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    private final Class<S> service;
    private final ClassLoader classLoader;
    private List<S> providers;

    public ServiceLoader(Class<S> service, ClassLoader classLoader) {
        this.service = service;
        this.classLoader = classLoader != null ? classLoader : service.getClassLoader();
    }

    public static <S> ServiceLoader<S> load(Class<S> service) {
        return new ServiceLoader<>(service, null);
    }

    private synchronized List<S> providers() {
        if (providers == null) {
            List<S> found = new ArrayList<>();
            for (S provider : java.util.ServiceLoader.load(service, classLoader)) {
                Object kept = INSTANCES.putIfAbsent(provider.getClass(), provider);
                found.add(service.cast(kept != null ? kept : provider));
            }
            providers = found;
        }
        return providers;
    }

    public S get() {
        List<S> all = providers();
        return all.isEmpty() ? null : all.get(0);
    }

    @Override
    public Iterator<S> iterator() {
        return providers().iterator();
    }
}
