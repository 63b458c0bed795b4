/*
 * Serializable holder with an empty nested BaseInfo, itself Serializable.
 */
package com.didi.nav.sdk.common.assistant.bean;

import java.io.Serializable;

/**
 * 小助手终点数据
 */
public class EndPoiData implements Serializable {

    public static class BaseInfo implements Serializable {
    }
}
