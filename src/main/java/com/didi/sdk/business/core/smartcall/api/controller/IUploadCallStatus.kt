package com.didi.sdk.business.core.smartcall.api.controller

/** Reports the state of a reminded call; supplied through SmartCallConfig. */
interface IUploadCallStatus
