/*
 * Holds string constants for push link-state actions and toggle keys, kept in companion objects so
 * callers read them through the class name.
 */
package com.didi.sdk.foundation.push

class PushConstants {

    companion object {
        // link state actions
        const val ACTION_LINK_STATE_ONLINE = "action_link_state_online"
        const val ACTION_LINK_STATE_OFFLINE = "action_link_state_offline"
    }

    /**
     * apollo toggle
     */
    class ApolloToggles {

        /**
         * ApolloToggles is nested, not inner, so these keys are read without any PushConstants
         * instance.
         */
        companion object {
            // push 连接超时
            const val KFDRIVER_PUSH_CONN_TIMEOUT = "kfdriver_sdk_push_conn_timeout"

            // dipush 监控
            const val DRIVER_DIPUSH_CONNECT_MONITOR = "kfdriver_dipush_connect_monitor"
        }
    }

}
