/*
 * Holds process-wide callbacks for the call reminder feature: initialize copies them from a
 * SmartCallConfig, and each getter returns its stored callback, which is null until initialize has
 * run.
 */
package com.didi.sdk.business.core.smartcall.api.controller

object SmartCall {

    private var mCreateSmartCallView: ICreateSmartCallView? = null
    private var mUploadCallStatus: IUploadCallStatus? = null
    private var mOpenNotification: IOpenNotification? = null

    @JvmStatic
    fun getInstance(): SmartCall {
        return this
    }

    /**
     * Throws before storing anything when the config has no view creator, so a failed call leaves
     * earlier values unchanged; the status and notification callbacks may be null.
     */
    fun initialize(config: SmartCallConfig) {
        if (config.createSmartCallView == null) {
            throw IllegalArgumentException("[来电提醒]: 请提供View！")
        }
        mCreateSmartCallView = config.createSmartCallView
        mUploadCallStatus = config.uploadCallStatus
        mOpenNotification = config.openNotification
    }

    fun getCallStatus(): IUploadCallStatus? {
        return mUploadCallStatus
    }

    fun getSmartView(): ICreateSmartCallView? {
        return mCreateSmartCallView
    }

    fun getOpenNotification():IOpenNotification?{
        return mOpenNotification
    }

}
