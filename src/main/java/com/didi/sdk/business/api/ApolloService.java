package com.didi.sdk.business.api;

/** The app's remote-toggle service, found through the service loader. */
public interface ApolloService {

    void initApollo(ApolloInitParams apolloParam);

    void start();

    void stop();

    Config createConfig(String name);

    Config createConfig(String name, boolean defaultAllow);

    Experiment createExperiment(String name, Compat compat);

    Experiment createExperiment(String name, boolean defaultAllow, Compat compat);

    /** An experiment's compatibility rule, handed in by the caller. */
    interface Compat {
    }

    /** A named toggle and whether it is on when unknown. */
    class Config {
        private final String name;
        private final boolean defaultAllow;

        public Config(String name, boolean defaultAllow) {
            this.name = name;
            this.defaultAllow = defaultAllow;
        }

        public String getName() {
            return name;
        }

        public boolean isDefaultAllow() {
            return defaultAllow;
        }
    }

    /** A named toggle's experiment. */
    class Experiment extends Config {
        public Experiment(String name, boolean defaultAllow, Compat compat) {
            super(name, defaultAllow);
        }
    }
}
