/*
 * Translates between the two address request types, AddressParam and PoiSelectParam, and stamps
 * country data onto POI lists. toAddressParam and toPoiSelectParam copy the shared search, UI and
 * callback fields one by one, assigning references rather than copying the objects behind them, so
 * both params end up sharing currentAddress and the callbacks. The start POI is the one field
 * reshaped on the way: it travels as startPoiAddressPair on PoiSelectParam and as targetAddress on
 * AddressParam.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

public class ParamConverter {

    /**
     * Maps addressType 3 to 1 and 4 to 2; every other value, including PoiSelectParam's default of
     * 1, yields -1, meaning the type has no mapping.
     */
    public static int resolveAddressType(AddressParam param) {
        switch (param.addressType) {
            case 3:
                return 1;
            case 4:
                return 2;
            default:
                return -1;
        }
    }

    /**
     * Same mapping as the AddressParam overload, applied to a PoiSelectParam.
     */
    public static int resolveAddressType(PoiSelectParam param) {
        switch (param.addressType) {
            case 3:
                return 1;
            case 4:
                return 2;
            default:
                return -1;
        }
    }

    /**
     * Writes the same countryId and countryCode into the base_info of every POI in every list
     * passed; a null varargs array, null lists and POIs without base_info are skipped, and the
     * lists are changed in place.
     */
    public static void setCountryForPois(int countryId, String countryCode, ArrayList<RpcPoi>... scopeLists) {
        if (scopeLists == null) {
            return;
        }
        for (ArrayList<RpcPoi> list : scopeLists) {
            if (list != null) {
                for (RpcPoi poi : list) {
                    if (poi.base_info != null) {
                        poi.base_info.countryId = countryId;
                        poi.base_info.countryCode = countryCode;
                    }
                }
            }
        }
    }

    /**
     * Performs the same in-place update as setCountryForPois.
     */
    public static void applyCountryToPois(int countryId, String countryCode, ArrayList<RpcPoi>... scopeLists) {
        if (scopeLists == null) {
            return;
        }

        for (ArrayList<RpcPoi> list : scopeLists) {
            if (list != null) {
                for (RpcPoi poi : list) {
                    if (poi.base_info != null) {
                        poi.base_info.countryId = countryId;
                        poi.base_info.countryCode = countryCode;
                    }
                }
            }
        }
    }

    /**
     * Returns null for null input. The end pair, way points, scene and display flags that only
     * PoiSelectParam carries are not transferred.
     */
    public static AddressParam toAddressParam(PoiSelectParam src) {
        if (src == null) return null;

        AddressParam dst = new AddressParam<>();

        dst.city_id = src.city_id;
        dst.departure_time = src.departure_time;
        dst.query = src.query;
        dst.order_type = src.order_type;
        dst.assist = src.assist;
        dst.mansearch = src.mansearch;
        dst.is_no_cache = src.is_no_cache;
        dst.is_test = src.is_test;
        dst.productid = src.productid;
        dst.accKey = src.accKey;
        dst.mapType = src.mapType;
        dst.coordinate_type = src.coordinateType;
        dst.requester_type = src.requesterType;
        dst.currentAddress = src.currentAddress;

        // 已选出发地
        if (src.hasStartPoi()) {
            // targetAddress is set only when the start pair holds a POI that passes isValid;
            // otherwise it keeps whatever AddressParam starts with.
            dst.targetAddress = src.startPoiAddressPair.rpcPoi.base_info;
        }

        dst.addressType = src.addressType;

        // UI 控制
        dst.showSelectCity = src.showSelectCity;
        dst.canSelectCity = src.canSelectCity;
        dst.isCrossCity = src.isCrossCity;
        dst.showAllCity = src.showAllCity;
        dst.fontScale = src.fontScale;
        dst.hideHomeCompany = src.hideHomeCompany;

        // 其他
        dst.isGlobalRequest = src.isGlobalRequest;
        dst.searchHint = src.searchHint;
        dst.passengerType = src.passengerType;
        dst.managerCallback = src.managerCallback;
        dst.getUserInfoCallback = src.getUserInfoCallback;
        dst.setCities(src.getCities());
        dst.isDisplayTrafficReport = src.isDisplayTrafficReport;

        return dst;
    }


    /**
     * Returns null for null input; the reverse of toAddressParam over the same set of fields.
     */
    public static PoiSelectParam toPoiSelectParam(AddressParam src) {
        if (src == null) return null;

        PoiSelectParam dst = new PoiSelectParam<>();

        dst.city_id = src.city_id;
        dst.departure_time = src.departure_time;
        dst.query = src.query;
        dst.order_type = src.order_type;
        dst.assist = src.assist;
        dst.mansearch = src.mansearch;
        dst.is_no_cache = src.is_no_cache;
        dst.is_test = src.is_test;
        dst.productid = src.productid;
        dst.accKey = src.accKey;
        dst.mapType = src.mapType;
        dst.coordinateType = src.coordinate_type;
        dst.requesterType = src.requester_type;
        dst.currentAddress = src.currentAddress;

        // 已选出发地
        RpcPoi rpcPoi = new RpcPoi(src.targetAddress);
        // A start pair is built here even when targetAddress is null, so startPoiAddressPair on
        // the result is never null; hasStartPoi still reports whether the wrapped POI is valid.
        dst.startPoiAddressPair = new PoiSelectPointPair(rpcPoi);
        dst.addressType = src.addressType;

        // UI 控制
        dst.showSelectCity = src.showSelectCity;
        dst.canSelectCity = src.canSelectCity;
        dst.isCrossCity = src.isCrossCity;
        dst.showAllCity = src.showAllCity;
        dst.fontScale = src.fontScale;
        dst.hideHomeCompany = src.hideHomeCompany;

        // 其他
        dst.isGlobalRequest = src.isGlobalRequest;
        dst.searchHint = src.searchHint;
        dst.passengerType = src.passengerType;
        dst.managerCallback = src.managerCallback;
        dst.getUserInfoCallback = src.getUserInfoCallback;
        dst.setCities(src.getCities());
        dst.isDisplayTrafficReport = src.isDisplayTrafficReport;

        return dst;
    }
}
