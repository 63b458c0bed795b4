package com.didichuxing.apollo.sdk;

/** Stand-in for the toggle SDK's experiment: its parameters, each with the caller's default. */
public interface IExperiment {
    <T> T getParam(String key, T defaultValue);
}
