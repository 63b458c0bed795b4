package com.didi.sdk.business.api.serving.common;

/**
 * Names three numeric service type values, 0 to 2.
 */
public interface ServiceType {
    int VALUE_0 = 0;
    int VALUE_1 = 1;
    int VALUE_2 = 2;
}
