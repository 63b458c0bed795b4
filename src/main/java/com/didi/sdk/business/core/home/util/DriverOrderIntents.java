/*
 * Gathers intent action strings and extra-key names for order screens, and by extending
 * OrderActions, OrderFlags and OrderPageActions it also exposes their constants through this one
 * type. If two parent interfaces declared a constant with the same name, unqualified references to
 * that name here would become ambiguous.
 */
package com.didi.sdk.business.core.home.util;

public interface DriverOrderIntents extends OrderActions, OrderFlags, OrderPageActions {
    public static final String extraDataOrderBillKey = "extra_data_order_bill_key";
    /**
     * The two action strings use a dotted form, unlike the underscore keys below, so any matching
     * must use the exact text.
     */
    public static final String intentGoToDetail = "driver.intent.action.go.to.detail";
    public static final String intentGoToService = "driver.intent.action.go.to.service";
    public static final String newOrderParamsNeeded = "new_order_params_needed";
    public static final String orderPassengerId = "order_passenger_id";
    public static final String parameterOrderChangeOid = "parameter_order_change_oid";
    public static final String parameterOrderChangeStatus = "parameter_order_change_status";
    public static final String parameterOrderStateLoadingBundle = "parameter_order_state_loading_bundle";
    public static final String parameterReceiveMsgDataByPush = "parameter_receive_msg_data_by_push";
    public static final String parameterStatusChangedBundle = "parameter_status_changed_bundle";
}
