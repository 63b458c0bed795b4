/*
 * A latitude and longitude pair; both default to 0.0, which RpcPoi.isValid reads as no position.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * 地址基础信息
 */
public class RpcPoiBaseInfo implements Serializable {

    public double lat;
    public double lng;

    @Override
    public String toString() {
        return "RpcPoiBaseInfo{lat=" + lat + ", lng=" + lng + '}';
    }
}
