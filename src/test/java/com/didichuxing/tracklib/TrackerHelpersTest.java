/*
 * Checks the tracking library's helpers: AppConfig built from an IEnvContext, the MD5 helpers, AES
 * decryption and MainHandler posting. env() builds a context that returns the three given strings.
 * The AES test encrypts with the JDK's own Cipher, so aesDecrypt is checked against an independent
 * encryption.
 */
package com.didichuxing.tracklib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.didichuxing.tracklib.common.AppConfig;
import com.didichuxing.tracklib.util.CipherUtils;
import com.didichuxing.tracklib.util.MainHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class TrackerHelpersTest {

    /**
     * Both are 16 ASCII characters, which is 16 bytes: an AES-128 key and an IV the size of one
     * AES block.
     */
    private static final String KEY = "0123456789abcdef";
    private static final String IV = "fedcba9876543210";

    @Test
    public void appConfigKeepsKeySecretAndUrl() {
        // An empty URL makes getServerUrl fall back to a built-in default. A second init replaces
        // the key, the secret and the URL.
        AppConfig.init(env("k", "s", ""));
        assertEquals("k", AppConfig.getAppKey());
        assertEquals("s", AppConfig.getAppSecret());
        assertEquals("https://safety.example:443/gateway?", AppConfig.getServerUrl());

        AppConfig.init(env("k2", "s2", "https://gw.example/gateway?"));
        assertEquals("k2", AppConfig.getAppKey());
        assertEquals("https://gw.example/gateway?", AppConfig.getServerUrl());
    }

    @Test
    public void md5GivesLowercaseHex() {
        // Both helpers give the lower-case hex of the MD5 of "abc"; for ASCII text the string form
        // and the UTF-8 byte form hash alike.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", CipherUtils.md5("abc"));
        assertEquals("900150983cd24fb0d6963f7d28e17f72",
                CipherUtils.md5Hex("abc".getBytes(StandardCharsets.UTF_8)));
        // Null and empty input both give null rather than a hash.
        assertNull(CipherUtils.md5(null));
        assertNull(CipherUtils.md5(""));
    }

    @Test
    public void aesDecryptsWithKeyAndIv() throws Exception {
        byte[] plain = "driver track".getBytes(StandardCharsets.UTF_8);
        // CFB is a stream mode, so with NoPadding the 12-byte text gives 12 bytes of ciphertext.
        Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        byte[] data = cipher.doFinal(plain);

        assertArrayEquals(plain, CipherUtils.aesDecrypt(data, KEY, IV));
        // A 5-byte key is not a valid AES length, and aesDecrypt returns null instead of throwing.
        assertNull(CipherUtils.aesDecrypt(data, "short", IV));
    }

    @Test
    public void mainHandlerRunsOnTheMainLooper() {
        AtomicReference<Looper> ranOn = new AtomicReference<>();
        MainHandler.post(() -> ranOn.set(Looper.myLooper()));
        // The task runs only when the main looper is idled, and it runs on that looper.
        ShadowLooper.idleMainLooper();
        assertSame(Looper.getMainLooper(), ranOn.get());
    }

    private static IEnvContext env(String key, String secret, String url) {
        return new IEnvContext() {
            @Override
            public String getAppKey() {
                return key;
            }

            @Override
            public String getAppSecret() {
                return secret;
            }

            @Override
            public String getUrlKop() {
                return url;
            }
        };
    }
}
