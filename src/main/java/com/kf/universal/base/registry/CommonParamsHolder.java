/*
 * Holds one process-wide CommonParamsProvider in a static field; each set replaces the previous
 * one, and get returns null until set.
 */
package com.kf.universal.base.registry;

import com.kf.universal.base.params.provider.CommonParamsProvider;

public class CommonParamsHolder {
    private static CommonParamsProvider commonParams;

    public static CommonParamsProvider getCommonParams() {
        return commonParams;
    }

    public static void setCommonParams(CommonParamsProvider commonParams) {
        CommonParamsHolder.commonParams = commonParams;
    }
}
