package com.weltetor.loc.transfer.adapter;

import java.util.Map;

/**
 * The service receives this callback through addEventCallback and removes it through
 * removeEventCallback.
 */
public interface EventCallback {

    /**
     * @param eventId 事件id
     * @param params  参数列表
     */
    void onEvent(int eventId, Map<String, String> params);

}
