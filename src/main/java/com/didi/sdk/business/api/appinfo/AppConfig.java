package com.didi.sdk.business.api.appinfo;

/** The app's configuration, as AppInfo hands it out. */
public interface AppConfig {
}
