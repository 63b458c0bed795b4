package com.didi.sdk.business.core.smartcall.api.controller

/** Creates the incoming-call reminder's view; supplied through SmartCallConfig. */
interface ICreateSmartCallView
