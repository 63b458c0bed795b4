/*
 * Carries a POI's identity, location and owner fields and flattens them, on top of the common
 * parameters from CommonParam, into the map a request sends.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

/**
 * 删除地址参数类
 */
public class PoiDeleteParam extends CommonParam {
    public String passengerId;
    public String displayName;
    public String address;
    public double lat;
    public double lng;
    public int placeType;
    public int cityId;
    public String srcTag;
    public String poiId;

    @Override
    public String toString() {
        return "PoiDeleteParam{" +
                "passengerId='" + passengerId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", displayName='" + displayName + '\'' +
                ", address='" + address + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", placeType=" + placeType +
                ", srcTag=" + srcTag +
                ", poiId='" + poiId + '\'' +
                '}';
    }

    /**
     * Keys put here overwrite any of the same name from toCommonMap. user_id prefers the inherited
     * userId, then passengerId: with userId empty and passengerId "p1", user_id becomes "p1"; with
     * both empty no user_id is put. lat and lng go in as boxed doubles, not strings.
     */
    public Map<String, Object> buildParams(Context context) {
        Map<String, Object> params = toCommonMap(context);
        params.put("api_version", "1.0.1");
        params.put("passenger_id", passengerId);
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        } else if (!TextUtils.isEmpty(passengerId)) {
            params.put("user_id", passengerId);
        }
        params.put("displayname", displayName);
        params.put("address", address);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("poiid", poiId);
        params.put("place_type", placeType);
        params.put("srctag", srcTag);
        return params;
    }
}
