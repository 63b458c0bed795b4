package com.didi.sdk.business.api.serving.common;

/**
 * String constants shared across order serving code, split into action names and parameter keys.
 */
public interface ServingConstants {
    interface Strings {
        /**
         * Action identifiers. ACTION_GET_PAYMENT is upper case while the others are lower-case
         * snake case, so compare them exactly as written.
         */
        interface ActionNames {
            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
            String ACTION_ORDER_STATUS_CHANGED = "action_order_status_changed";
            String ACTION_ORDER_STATUS_ERROR = "action_order_status_error";
            String ACTION_ORDER_FINISH_SUCCESS = "action_order_finish_success";
            String ACTION_ORDER_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";
            String ACTION_ORDER_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";
            String ACTION_ORDER_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";
        }

        /**
         * Keys for putting and reading values in parameter bundles. Sender and receiver must use
         * the same constant.
         */
        interface ParamKeys {
            String PARAM_DATA = "params_data";
            String PARAM_TRAVEL_ID = "params_travel_id";
            String PARAM_PAY_STATUS = "params_pay_status";
            /**
             * OrderID
             */
            String PARAM_OID = "params_oid";

            String ORDER_PASSENGER_ID = "order_passenger_id";
            String ORDER_BUSINESS_ID = "order_business_id";
            String IM_PRODUCT_ID = "im_product_id";
            String O_STATE = "o_state";
            /**
             * This key is camel case, unlike the snake-case keys above it.
             */
            String IS_ORDER_PRE_FINISHED = "isOrderPreFinished";
        }
    }

}
