/*
 * A trimmed order view that joins the IM order and base order contracts. It adds boolean state
 * queries, the start and end points, status codes and an expiry deadline. It redeclares
 * getBookingType and getProductId from the parent interfaces.
 */
package com.didi.sdk.business.api.serving.common;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderServiceProvider;

/**
 * 精简的订单接口，提供基本的订单数据信息。
 */

public interface ServingOrder extends IMServiceProvider.IMOrder, OrderServiceProvider.BaseOrder {
    /**
     * VALUE_1 and VALUE_1B both hold 1, so a value of 1 matches either name.
     */
    int VALUE_0 = 0;
    int VALUE_1 = 1;
    int VALUE_1B = 1;

    /**
     * 判断是否可预约
     */
    boolean isBookable();

    /**
     * 判断是否已经支付
     */
    boolean isPaid();

    /**
     * 判断预支付订单是否已经支付
     */
    boolean isPrepaid();

    /**
     * 判断订单是否已结算
     */
    boolean isSettled();

    /**
     * 判断是否可取消
     */
    boolean isCancelable();

    /**
     * 判断是否已经取消
     */
    boolean isCanceled();

    /**
     * 判断乘客是否已上车
     */
    boolean isPassengerOnBoard();

    /**
     * 判断是否已改派
     */
    boolean isReassigned();

    /**
     * 是否已经评价
     */
    boolean isRated();

    /**
     * 判断订单是否可统计
     */
    boolean isValid();

    /**
     * 是否切单的订单
     */
    boolean isSwitched();

    /**
     * 是否锁定订单
     */
    boolean isLocked();

    /**
     * 是否被选中的订单
     */
    boolean isSelected();

    /**
     * 获得预约类型
     */
    @Override
    int getBookingType();

    /**
     * 判断是已通知
     */
    boolean isNotified();

    /**
     * 获得起点信息
     */
    MapServiceProvider.Poi getStartPoi();

    /**
     * 获得终点信息
     */
    MapServiceProvider.Poi getEndPoi();

    /**
     * 获得产品线ID
     */
    @Override
    int getProductId();

    /**
     * 订单是否多人
     */
    boolean isPooled();

    /**
     * 订单是否加急
     */
    boolean isUrgent();

    /**
     * 获得司机姓名
     */
    String getDriverName();

    /**
     * 判断订单是否是拼车
     */
    boolean isShared();

    /**
     * 获得订单状态
     */
    int getStatusCode();

    /**
     * 获得司机端的订单状态
     */
    int getSubStatus();

    /**
     * 获得订单号
     */
    String getOrderNo();

    /**
     * 获得订单有效时间窗
     */
    Deadline getDeadline();

    /**
     * The order's valid time window. isExpired gives the expiry state directly, and getTime
     * returns the raw long for the caller to interpret.
     */
    interface Deadline {
        boolean isExpired();

        long getTime();
    }
}
