package com.didichuxing.apollo.sdk;

/** Stand-in for the toggle SDK's toggle: on or off, with its experiment. */
public interface IToggle {
    boolean allow();

    IExperiment getExperiment();
}
