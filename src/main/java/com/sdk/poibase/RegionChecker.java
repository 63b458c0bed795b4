/*
 * Decides whether a request's location lies in an allowed region. isAddressInRegion and
 * isParamInRegion return false for null input, true when isGlobalRequest is set, and otherwise
 * test currentAddress through isPointInArea; that delegates to isPointInAreaDefault, which returns
 * false for every point, so a non-global request is never in region. A ray-casting test over the
 * static polygon list is also kept here.
 */
package com.sdk.poibase;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 地图区域检查工具类
 * 用于判断地址/坐标是否在指定区域内
 */
public class RegionChecker {

    // 区域多边形顶点（经度, 纬度）
    private static List<Pair<Double, Double>> regionPoints = new ArrayList<>();
    // 区域多边形集合
    private static List<List<Pair<Double, Double>>> regionPolygons = new ArrayList<>();

    static {
        // Pairs are (longitude, latitude); the closing edge back to the first point is not listed
        // because isPointInPolygons wraps the last index to 0.
        regionPoints.add(new Pair<>(140.52269, 45.644768));
        regionPoints.add(new Pair<>(149.179916, 45.644768));
        regionPoints.add(new Pair<>(144.785385, 35.817813));
        regionPoints.add(new Pair<>(130.634995, 29.343875));
        regionPoints.add(new Pair<>(127.470932, 32.7688));
        regionPolygons.add(regionPoints);
    }

    /**
     * 判断点是否在指定区域内
     * @param lng 经度
     * @param lat 纬度
     * @return 是否在区域内
     */
    public static boolean isPointInArea(double lng, double lat) {
        return isPointInAreaDefault(lng, lat);
    }

    /**
     * 判断地址参数是否在允许区域内
     */
    public static boolean isAddressInRegion(AddressParam param) {
        if (param == null) {
            return false;
        }
        if (param.isGlobalRequest) {
            return true;
        }
        if (param.currentAddress != null) {
            return isPointInArea(param.currentAddress.lng, param.currentAddress.lat);
        }
        return false;
    }

    /**
     * 判断公共参数是否在允许区域内
     */
    public static boolean isParamInRegion(CommonParam param) {
        if (param == null) {
            return false;
        }
        if (param.isGlobalRequest) {
            return true;
        }
        if (param.currentAddress != null) {
            return isPointInArea(param.currentAddress.lng, param.currentAddress.lat);
        }
        return false;
    }

    // 默认检查逻辑，始终返回不在区域内
    public static boolean isPointInAreaDefault(double lng, double lat) {
        return false;
    }

    // 射线法判断点是否在多边形内
    private static boolean isPointInPolygons(double lng, double lat, List<List<Pair<Double, Double>>> polygons) {
        // Crossings go into a set keyed by (lng, crossing latitude), so a ray through a vertex
        // shared by two edges counts once. Example: square (0,0),(1,0),(1,1),(0,1) and point (0.5,
        // 0.5): the bottom edge lies south, both sides are vertical and skipped, only the top edge
        // crosses at 1.0, so the count is 1 and the point is inside.
        Set<Pair<Double, Double>> interPointSet = new HashSet<>();
        for (List<Pair<Double, Double>> polygon : polygons) {
            int pointCount = polygon.size();
            for (int i = 0; i < pointCount; i++) {
                int nextIndex = (i == pointCount - 1) ? 0 : i + 1;
                double pXi = polygon.get(nextIndex).first;
                double pXj = polygon.get(i).first;
                double pYi = polygon.get(nextIndex).second;
                double pYj = polygon.get(i).second;

                // 边的两个端点都不在点的北方时跳过
                if (lat >= pYj && lat >= pYi) {
                    continue;
                }
                // 点的经度须在边的两个端点之间
                double dxNext = pXi - lng;
                double dxPrev = lng - pXj;
                if (dxNext * dxPrev < 0.0) {
                    continue;
                }
                double dx = pXi - pXj;
                // Edges whose longitude span is below this threshold are skipped, which avoids
                // dividing by a near-zero dx.
                if (Math.abs(dx) < 1.0000000116860974E-7) {
                    continue; // 跳过近似竖直的边
                }
                // 计算向北射线与多边形边的交点纬度
                double interY = (dxPrev * pYi + dxNext * pYj) / dx;
                // interY is the edge's latitude at lng by linear interpolation, pYj + (lng - pXj)
                // * (pYi - pYj) / dx; it counts only if strictly north of the point and between
                // the edge's endpoint latitudes.
                if (interY > lat && (pYi - interY) * (interY - pYj) >= 0.0) {
                    interPointSet.add(new Pair<>(lng, interY)); // 添加交点
                }
            }
        }
        // 判断交点数奇偶
        return interPointSet.size() % 2 == 1;
    }
}
