package com.didi.sdk.foundation.share;

import com.didi.sdk.business.api.ShareServiceProvider;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

/** The share service for screenshots, found by ScreenshotShareModule under "screenshot_share". */
@ServiceProvider(value = ShareServiceProvider.Service.class, alias = "screenshot_share")
public class ScreenshotShareService implements ShareServiceProvider.Service {
}
