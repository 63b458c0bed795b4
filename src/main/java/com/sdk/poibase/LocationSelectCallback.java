package com.sdk.poibase;

import android.content.Context;

public interface LocationSelectCallback {
    /**
     * 地址选择后的回调方法
     * @param context Android上下文
     * @param lat 纬度坐标
     * @param lng 经度坐标
     * @param addressStr 地址信息
     */
    void onLocationSelected(Context context, double lat, double lng, String addressStr);

    /**
     * 是否启用，默认不启用
     */
    default boolean isEnabled() {
        // Implementations must override this to be enabled.
        return false;
    }
}
