/*
 * Marks a parameter, field or function as taking one of the two values below.
 */
package com.didi.sdk.business.api.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
@MustBeDocumented
annotation class PermissionClientType {
    companion object {
        /**
         * Same names and values as in PayTheme, but declared on a separate annotation.
         */
        const val HH = 1
        const val KF = 2
    }
}
