/*
 * Empty service interface marked with the SPI annotation; declares no methods.
 */
package com.didi.nav.driving.sdk.api;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

@ServiceInterface
public interface SdkMarker {

}
