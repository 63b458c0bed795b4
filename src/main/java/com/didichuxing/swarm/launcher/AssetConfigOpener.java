/*
 * Supplies each bundle's default configuration as a stream read from the Android application's
 * assets. It finds the Application through the OSGi framework's service registry, and builds the
 * asset path from the bundle symbolic name.
 */
package com.didichuxing.swarm.launcher;

import android.app.Application;
import android.text.TextUtils;

import com.didichuxing.swarm.toolkit.ConfigProvider;

import java.io.IOException;
import java.io.InputStream;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.launch.Framework;

class AssetConfigOpener implements ConfigProvider {

    private final Framework framework;

    AssetConfigOpener(Framework framework) {
        this.framework = framework;
    }

    @Override
    public InputStream openConfig(String bundleSymbolicName) throws IOException {
        // TextUtils.isEmpty rejects both null and the empty string before any service or asset
        // lookup happens.
        if (TextUtils.isEmpty(bundleSymbolicName)) {
            throw new IllegalArgumentException("Bundle symbolic name must not be null");
        }
        BundleContext bc = this.framework.getBundleContext();
        ServiceReference<Application> reference = bc.getServiceReference(Application.class);
        Application application = bc.getService(reference);
        // For a symbolic name "a.b" this opens swarm/config/a.b/default, and the caller is
        // responsible for closing the returned stream.
        return application.getAssets().open("swarm/config/" + bundleSymbolicName + "/default");
    }
}
