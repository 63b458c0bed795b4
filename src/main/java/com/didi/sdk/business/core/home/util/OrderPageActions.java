/*
 * Holds three action names for order page events: a bottom click, and cancellation by passenger or
 * by driver.
 */
package com.didi.sdk.business.core.home.util;

public interface OrderPageActions {
    public static final String actionOrderBottomClick = "action_order_bottom_click";
    public static final String actionOrderCancelByPassenger = "action_order_cancel_by_passenger";
    public static final String actionOrderCanceledByDriver = "action_order_canceled_by_driver";
}
