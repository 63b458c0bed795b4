package com.didi.sdk.business.api;

/** The app's service registry types. */
public interface ServiceApi {

    /** Gives the named implementation of a service type. */
    interface Registry {

        <T> T getService(String name, Class<T> type);

        /** Registers services at start; modules are found through the service loader. */
        interface Module {
            void register(Registry registry);
        }
    }
}
