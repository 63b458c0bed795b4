/*
 * Declares one callback that opens a notification; it takes and returns nothing.
 */
package com.didi.sdk.business.core.smartcall.api.controller

interface IOpenNotification {
    fun openNotification()
}
