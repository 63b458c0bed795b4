/*
 * isValid counts only (0, 0) as missing, so lat 0, lng 5 is valid and lat 0, lng 0 is not.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * 地址数据
 */
public class RpcPoi implements Serializable {

    public RpcPoiBaseInfo base_info;

    /**
     * 有基础信息且坐标不全为 0 时有效
     */
    public boolean isValid() {
        return base_info != null && (base_info.lat != 0 || base_info.lng != 0);
    }

    @Override
    public String toString() {
        return "RpcPoi{base_info=" + base_info + '}';
    }
}
