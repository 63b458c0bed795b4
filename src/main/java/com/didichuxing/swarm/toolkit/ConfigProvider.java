package com.didichuxing.swarm.toolkit;

import java.io.IOException;
import java.io.InputStream;

/** Opens the default configuration of a plug-in bundle, by the bundle's symbolic name. */
public interface ConfigProvider {

    InputStream openConfig(String bundleSymbolicName) throws IOException;
}
