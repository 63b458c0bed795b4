/*
 * Describes one way point: its POI and city, address type, where it came from, whether it is
 * checked and whether the user may edit it.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

/**
 * 描述:多点地址来源、是否选中、地址信息
 */
public class WayPointDataPair implements Serializable {
    private static final long serialVersionUID = 44383079964702234L;

    //地址是否选中
    public boolean isHasPass = false;

    public int addressType;

    public RpcPoi rpcPoi;

    //数据是否可编辑
    public boolean isEnableEdit = true;

    public static String sourceSug = "sug";
    public static String sourceRec = "rec";
    //途经点地址来源
    public String sourceType = "";
    public RpcCity rpcCity;

    public WayPointDataPair() {

    }

    /**
     * The isHasChecked argument is stored in isHasPass; sourceType keeps "" and isEnableEdit keeps
     * true.
     */
    public WayPointDataPair(int addressType, boolean isHasChecked, RpcPoi rpcPoi) {
        this.addressType = addressType;
        this.isHasPass = isHasChecked;
        this.rpcPoi = rpcPoi;
    }

    /**
     * Prints only addressType and the POI, showing "null" when there is none.
     */
    @Override
    public String toString() {
        return "WayPointDataPair{" +
                "addressType=" + addressType +
                ", mRpcPoi=" + (rpcPoi == null ? "null" : rpcPoi) +
                '}';
    }
}
