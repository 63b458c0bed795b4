package com.didi.sdk.business.api.serving.common;

/**
 * Names three numeric service status values, 0 to 2.
 */
public interface ServiceStatus {
    int VALUE_0 = 0;
    int VALUE_1 = 1;
    int VALUE_2 = 2;
}
