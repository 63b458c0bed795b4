/*
 * Source-only marker annotation whose companion constants list the bubble type codes.
 */
package com.didi.sdk.foundation.map.widgets.bubble.model

@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class BubbleType {

    companion object {
        /**
         * Not equal to the same-named priority value.
         */
        const val BUBBLE_TYPE_NO_STOP = 2
        const val BUBBLE_TYPE_WAIT_PASSENGER = 1
    }
}
