/*
 * Exposes the Apollo SDK's static facade as an ApolloService that is found through the
 * service-provider annotation. initApollo copies each setting from ApolloInitParams into the SDK,
 * and start and stop forward directly to it. The factory methods build Config and Experiment
 * values without touching the SDK.
 */
package com.didi.sdk.foundation.apollo;

import com.didi.sdk.business.api.ApolloInitParams;
import com.didi.sdk.business.api.ApolloService;
import com.didi.sdk.foundation.apollo.listener.ApolloListener;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider(value = ApolloService.class)
public class ApolloConfigImpl implements ApolloService {
    @Override
    public void initApollo(ApolloInitParams apolloParam) {
        // The application context is passed rather than the caller's context, so the reference the
        // SDK keeps is tied to the process and not to an Activity.
        com.didichuxing.apollo.sdk.Apollo.init(
                apolloParam.getContext().getApplicationContext()
        );

        com.didichuxing.apollo.sdk.Apollo.setLogger(
                apolloParam.getLogger()
        );

        com.didichuxing.apollo.sdk.Apollo.setGlobalAttributes(
                apolloParam.getGlobalAttributes()
        );

        com.didichuxing.apollo.sdk.Apollo.setCacheStrategy(
                apolloParam.getCacheStrategy(),
                apolloParam.getCacheParam()
        );

        com.didichuxing.apollo.sdk.Apollo.setListener(
                new ApolloListener(apolloParam.getListener())
        );
    }

    @Override
    public void start() {
        com.didichuxing.apollo.sdk.Apollo.start();
    }

    @Override
    public void stop() {
        com.didichuxing.apollo.sdk.Apollo.stop();
    }

    @Override
    public ApolloService.Config createConfig(String name) {
        // Single-name overload, where defaultAllow is false, so createConfig(name) gives the same
        // result as createConfig(name, false).
        return new ApolloService.Config(name, false);
    }

    @Override
    public ApolloService.Config createConfig(String name, boolean defaultAllow) {
        return new ApolloService.Config(name, defaultAllow);
    }

    @Override
    public ApolloService.Experiment createExperiment(String name, ApolloService.Compat compat) {
        // Same default as createConfig: leaving out defaultAllow passes false along with the given
        // compat.
        return new ApolloService.Experiment(name, false, compat);
    }

    @Override
    public ApolloService.Experiment createExperiment(String name, boolean defaultAllow, ApolloService.Compat compat) {
        return new ApolloService.Experiment(name, defaultAllow, compat);
    }

}
