package com.didi.sdk.business.core.smartcall.api.controller

/** The hooks handed to [SmartCall.initialize]; createSmartCallView is required there. */
class SmartCallConfig(
    val createSmartCallView: ICreateSmartCallView?,
    val uploadCallStatus: IUploadCallStatus?,
    val openNotification: IOpenNotification?
)
