package com.didi.crossplatform.track.model;

/** Stand-in for the cross-platform tracking SDK: one engine indicator and its outcome. */
public class EngineItem {

    public String indicator;

    public String event;

    public boolean success;

    public long timeCost;

    public String errorType;

    /** The indicators every engine reports. */
    public static final class CommonIndicator {

        public static final String UPDATE_CONFIG = "update_config";

        public static final String DOWNLOAD_BUNDLE = "download_bundle";

        public static final String UNZIP_BUNDLE = "unzip_bundle";

        private CommonIndicator() {
        }
    }
}
