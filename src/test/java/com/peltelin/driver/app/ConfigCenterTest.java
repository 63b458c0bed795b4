/*
 * Checks that the manifest's Application is the app context under Robolectric, and that
 * ConfigCenter reads app name, build type, app id and main color from the build's resources.
 */
package com.peltelin.driver.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import androidx.core.content.ContextCompat;

import com.peltelin.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigCenterTest {

    @Test
    public void appStartsFromTheManifest() {
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.getAppContext());
    }

    @Test
    public void readsBuildValuesFromResources() {
        assertEquals("Driver", ConfigCenter.getAppName());
        assertEquals("release", ConfigCenter.getBuildType());
        assertEquals(1001, ConfigCenter.getAppIdAsInt());
        assertEquals(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.main_color),
                ConfigCenter.getMainColor());
        // The color string must be a # followed by hex digits whose value, cast to int, equals the
        // int color; parsing as a long lets an alpha above 7F through.
        assertEquals(ConfigCenter.getMainColor(), (int) Long.parseLong(ConfigCenter.getMainColorStr().substring(1), 16));
        // the running package is com.peltelin.driver, not the constant's
        assertFalse(ConfigCenter.isHxzApp());
    }
}
