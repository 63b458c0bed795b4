package com.kf.universal.base.params.provider;

import android.content.Context;

import java.util.HashMap;

/**
 * 通用参数 - Provider
 */
public interface CommonParamsProvider {
    /**
     * 获取公共参数
     */
    HashMap<String, Object> getParams(Context context);

    /**
     * 获取token
     */
    String getToken(Context context);
}
