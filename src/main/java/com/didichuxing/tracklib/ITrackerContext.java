package com.didichuxing.tracklib;

/** What the host gives the safety tracker: its app key and secret. */
public interface ITrackerContext {

    String getAppKey();

    String getAppSecret();
}
