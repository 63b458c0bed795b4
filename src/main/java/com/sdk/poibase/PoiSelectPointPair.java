/*
 * Pairs one selected POI with its address type, source type and city so a start or end point
 * travels as a single serializable, cloneable unit.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

/**
 * 地址数据对应的参数
 */
public class PoiSelectPointPair implements Serializable, Cloneable {

    private static final long serialVersionUID = -8924097149589702118L;

    // 此地址类型
    public int addressType;
    //地址数据
    public RpcPoi rpcPoi;
    //当前业务中地址的来源
    public int sourceType;
    //城市数据
    public RpcCity rpcCity;

    /**
     * Leaves addressType and sourceType at 0 and rpcPoi and rpcCity null.
     */
    public PoiSelectPointPair() {
    }

    public PoiSelectPointPair(RpcPoi rpcPoi) {
        this.rpcPoi = rpcPoi;
    }

    /**
     * Routes through copy, which catches CloneNotSupportedException, so this never throws it.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * 有效地址判断
     *
     * @return true为有效，false无效
     */
    public boolean hasValidPoi() {
        // A null POI counts as invalid; otherwise validity is whatever RpcPoi.isValid decides.
        return rpcPoi != null && rpcPoi.isValid();
    }

    /**
     * 获取对象的克隆对象
     */
    public PoiSelectPointPair copy() {
        // Object.clone makes a shallow copy: the new pair refers to the same rpcPoi and rpcCity
        // objects as this one.
        PoiSelectPointPair poiSelectPointPair = null;
        try {
            poiSelectPointPair = (PoiSelectPointPair) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return poiSelectPointPair;
    }

    @Override
    public String toString() {
        return "PoiSelectPointPair{" +
                "addressType=" + addressType +
                ", rpcPoi=" + rpcPoi +
                ", sourceType=" + sourceType +
                ", rpcCity=" + rpcCity +
                '}';
    }
}
