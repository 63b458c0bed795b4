package com.didi.crossplatform.track.model;

/** Stand-in for the cross-platform tracking SDK: the engine and app an indicator belongs to. */
public class TrackInfo {

    public String engineName;

    public String appId;

    public String appVersion;
}
