/*
 * Source-only annotation tagging Int toast-style values; its companion holds the two style
 * constants.
 */
package com.didi.sdk.business.api.toast

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class ToastStyle {
    companion object{
        const val KF = 1
        const val HH = 2
    }
}
