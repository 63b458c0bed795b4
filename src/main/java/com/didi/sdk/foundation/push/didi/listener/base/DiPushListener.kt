package com.didi.sdk.foundation.push.didi.listener.base

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

/**
 * A push receiver the app provides through META-INF/services; DiPushCenter registers those that
 * are also AbsPushRcvDataListeners.
 */
@ServiceProviderInterface
interface DiPushListener
