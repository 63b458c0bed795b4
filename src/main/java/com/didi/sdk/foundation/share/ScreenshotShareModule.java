/*
 * Module found through the service-provider annotation; when registered, it publishes the
 * screenshot share service to the process-wide service manager.
 */
package com.didi.sdk.foundation.share;

import com.didi.sdk.business.api.ServiceApi;
import com.didi.sdk.business.api.ServiceManager;
import com.didi.sdk.business.api.ShareServiceProvider;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

// DI方案： 支持DI，自动注册
@ServiceProvider(service = ServiceApi.Registry.Module.class)
public class ScreenshotShareModule implements ServiceApi.Registry.Module {
    @Override
    public void register(ServiceApi.Registry registry) {
        // Looks up the service under the key "screenshot_share", typed as the share service
        // interface.
        ServiceManager.getInstance().register(registry.getService("screenshot_share", ShareServiceProvider.Service.class));
    }
}
