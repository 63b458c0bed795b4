/*
 * Starts a real Felix OSGi framework for each test, with storage in a fresh temporary folder and
 * the Robolectric Application registered as a service. It then checks the launcher helpers built
 * on that framework: the asset config opener, the server time offset holder and the module info
 * record. stopFramework waits for the shutdown, so the framework has stopped before the temporary
 * folder is removed.
 */
package com.didichuxing.swarm.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.apache.felix.framework.FrameworkFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/** The launcher's pieces in their host: a Felix framework with the Application as a service. */
@RunWith(RobolectricTestRunner.class)
public class LauncherPiecesTest {

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    private Framework framework;

    @Before
    public void startFramework() throws Exception {
        Map<String, String> config = new HashMap<>();
        config.put(Constants.FRAMEWORK_STORAGE, storage.getRoot().getAbsolutePath());
        // Keeps Felix from installing its URL handler factory; Java lets a process set that
        // factory only once, so a second framework in the same process would clash.
        config.put("felix.service.urlhandlers", "false");
        framework = new FrameworkFactory().newFramework(config);
        framework.start();
        framework.getBundleContext().registerService(Application.class,
                RuntimeEnvironment.getApplication(), null);
    }

    @After
    public void stopFramework() throws Exception {
        framework.stop();
        // Waits up to 5 seconds for the stop to finish.
        framework.waitForStop(5000);
    }

    @Test
    public void opensBundleConfigFromAssets() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The config opened for the name a.b reads as {} once trimmed.
        try (InputStream in = new AssetConfigOpener(framework).openConfig("a.b")) {
            byte[] buf = new byte[256];
            // Stops at the end of the stream, where read returns -1.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        assertEquals("{}", out.toString("UTF-8").trim());
    }

    @Test
    public void rejectsEmptyNameAndMissingAsset() {
        AssetConfigOpener opener = new AssetConfigOpener(framework);
        // An empty name fails as an argument error, while a name with no asset fails as an I/O
        // error.
        assertThrows(IllegalArgumentException.class, () -> opener.openConfig(""));
        assertThrows(IOException.class, () -> opener.openConfig("no.such.bundle"));
    }

    @Test
    public void keepsOffsetAndStartedFlag() {
        ServerTimeOffset offset = new ServerTimeOffset(framework);
        offset.setOffset(2500);
        assertEquals(2500, offset.getOffset());

        ModuleInfo module = new ModuleInfo(framework);
        module.setStarted(true);
        assertTrue(module.isStarted());
        // A Framework is also a Bundle, so the module returns the very framework it was built
        // with.
        assertSame(framework, module.getBundle());
    }
}
