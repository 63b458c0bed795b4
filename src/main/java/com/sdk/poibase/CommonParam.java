/*
 * The Serializable base of address requests holds the user id, a global-request flag and the
 * current location. toCommonMap turns only the package name and the location into request fields.
 */
package com.sdk.poibase;

import android.content.Context;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 地址请求的公共参数
 */
public class CommonParam implements Serializable {

    public String userId;
    // 是否全球请求，不做区域检查
    public boolean isGlobalRequest;
    // 当前位置
    public RpcPoiBaseInfo currentAddress;

    public Map<String, Object> toCommonMap(Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("package", context.getPackageName());
        // With no current address, the location keys are left out instead of being sent as 0.
        if (currentAddress != null) {
            params.put("user_loc_lat", currentAddress.lat);
            params.put("user_loc_lng", currentAddress.lng);
        }
        return params;
    }
}
