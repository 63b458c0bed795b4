package com.didi.nav.sdk.common.assistant;

import com.didi.map.outer.model.LatLng;
import com.didi.map.sdk.assistant.AssistantVisibilityListener;

public interface AssistantController {
    /**
     * 设置领航小助手显示状态
     *
     * @param display 是否显示
     */
    void setVisible(boolean display);

    /**
     * Same as setVisible(boolean display), but also takes a listener to be told about the
     * visibility change.
     */
    void setVisible(boolean display, AssistantVisibilityListener listener);

    /**
     * 获取领航小助手的坐标位置
     *
     * @return LatLng
     */
    LatLng getLocation();

    /**
     * 获取当前服务CityID
     *
     * @return CityID
     */
    String getCityId();

    /**
     * 获取当前司机ID
     *
     * @return DriverID
     */
    String getDriverId();

    /**
     * 获取当前Session ID
     *
     * @return SessionID
     */
    String getSessionId();
}
