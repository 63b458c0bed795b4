package com.didi.mait.sdk.bean;

import java.util.List;

/**
 * A bundle's configuration: its static version, whether installing it is mandatory, and its
 * modules (id and version each).
 */
public class BundleConfig {

    public String version;

    public boolean isMandatory;

    public List<Module> modules;

    public static class Module {

        public long id;

        public String version;

        @Override
        public String toString() {
            return id + ":" + version;
        }
    }

    @Override
    public String toString() {
        return "BundleConfig{version=" + version + ", isMandatory=" + isMandatory
                + ", modules=" + modules + "}";
    }
}
