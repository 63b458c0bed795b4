/*
 * Declares a source-only marker annotation whose companion constants list the bubble priority
 * values.
 */
package com.didi.sdk.foundation.map.widgets.bubble.model

@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class BubblePriority {
    companion object {
        /**
         * Numerically above the wait-passenger priority.
         */
        const val BUBBLE_PRIORITY_NO_STOP = 3
        const val BUBBLE_PRIORITY_WAIT_PASSENGER = 2
    }

}
