package com.didi.sdk.business.core.home.util;

/**
 * Holds string identifiers for order events such as cancel, grab, finish, status change and error,
 * and showing or hiding safety dialogs. Each value is distinct, so receivers can tell the events
 * apart by exact match.
 */
public interface OrderActions {
    public static final String actionCancelTrip = "action_cancel_trip";
    public static final String actionEndChargeSuccess = "action_end_charge_success";
    /**
     * This action uses dots where the others use underscores, so it must be matched exactly as
     * written.
     */
    public static final String actionGetDayInfo = "action.get.dayinfo";
    public static final String actionHiddenOrderSafetyDialog = "action_hidden_order_safety_dialog";
    public static final String actionOrderFinishSuccess = "action_order_finish_success";
    public static final String actionOrderGrabSuccess = "action_order_grab_success";
    public static final String actionOrderStateLoading = "action_order_state_loading";
    public static final String actionOrderStatusChanged = "action_order_status_changed";
    public static final String actionOrderStatusDelete = "action_order_status_delete";
    public static final String actionOrderStatusError = "action_order_status_error";
    public static final String actionOrderStatusPreChanged = "action_order_status_pre_changed";
    public static final String actionShowOrderSafetyDialog = "action_show_order_safety_dialog";
    public static final String actionShowOrderSafetyTips = "action_show_order_safety_tips";
    public static final String actionWalkOrderModifyByService = "action_walk_order_modify_by_service";
    /**
     * Unlike the event names above, this is a key name rather than an event identifier.
     */
    public static final String currentOid = "current_oid";
}
