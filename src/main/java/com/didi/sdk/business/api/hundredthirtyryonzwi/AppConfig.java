package com.didi.sdk.business.api.hundredthirtyryonzwi;

/** The app's configuration, as AppInfo hands it out. */
public interface AppConfig {
}
