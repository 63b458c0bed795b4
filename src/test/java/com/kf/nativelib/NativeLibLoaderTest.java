/*
 * Checks that one failed native load throws UnsatisfiedLinkError without stopping a second load,
 * which must still try and throw.
 */
package com.kf.nativelib;

import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class NativeLibLoaderTest {

    @Test
    public void aFailedLoadLeavesTheNextLoadToTry() {
        assertThrows(UnsatisfiedLinkError.class, () -> NativeLibLoader.loadLibrary("missing_lib_a"));
        assertThrows(UnsatisfiedLinkError.class, () -> NativeLibLoader.loadLibrary("missing_lib_b"));
    }
}
