/*
 * Marks a parameter, field or function as taking one of four permission category values, numbered
 * 1 to 4.
 */
package com.didi.sdk.business.api.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Kept only in source, so it is absent from class files and from reflection.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
@MustBeDocumented
annotation class PermissionCategory {
    companion object {
        const val CAMERA = 1
        const val LOCATION = 2
        const val SDCARD = 3
        const val PHONE_INFO = 4
    }
}
