/*
 * Provides hashing and decryption helpers. md5 turns text into a lowercase hex digest, and
 * aesDecrypt reverses AES in CFB mode using a key and IV given as strings. Failures are logged and
 * shown through the return value rather than thrown: an empty string from md5Hex and null from
 * aesDecrypt.
 */
package com.didichuxing.tracklib.util;

import android.text.TextUtils;
import android.util.Log;

import com.didichuxing.tracklib.common.Constants;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtils {
    private static final String TAG = "CipherUtils";

    /**
     * An unknown charset name throws UnsupportedEncodingException, and null content throws on
     * getBytes, unlike the one-argument overload, which returns null.
     */
    public static String md5(String content, String charset) throws UnsupportedEncodingException {
        return md5Hex(content.getBytes(charset));
    }

    public static String md5(String content) {
        // Null or empty text returns null instead of the digest of empty input.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return md5Hex(content.getBytes(Charset.forName(Constants.CHARSET_UTF8)));
    }

    public static String md5Hex(byte[] content) {
        StringBuilder sb = new StringBuilder();
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(content);
            byte[] digest = md5.digest();
            for (byte aDigest : digest) {
                // Each byte becomes two hex digits, high nibble first; the masks 240 and 15 drop
                // the sign bits, so byte -1 gives "ff" and the 16 digest bytes give 32 characters.
                sb.append(Character.forDigit((aDigest & 240) >> 4, 16));
                sb.append(Character.forDigit(aDigest & 15, 16));
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "no md5 algorithm", e);
        } catch (Exception e) {
            Log.e(TAG, "fail to encrypt content with md5 algorithm", e);
        }
        return sb.toString();
    }

    /**
     * Returns null when data is null, when key or IV is empty, or when any of the caught crypto
     * exceptions occurs.
     */
    public static byte[] aesDecrypt(byte[] data, String secretKey, String iv) {
        if (data == null || TextUtils.isEmpty(secretKey) || TextUtils.isEmpty(iv)) {
            return null;
        }
        byte[] result = null;
        try {
            // CFB with NoPadding works as a stream, so the output is the same length as the input
            // and no padding is removed.
            Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
            // PrefsHelper.toBytes converts the key and IV strings; the key must come out as 16, 24
            // or 32 bytes and the IV as 16 bytes, otherwise init throws and null is returned.
            SecretKeySpec key = new SecretKeySpec(PrefsHelper.toBytes(secretKey), "AES");
            IvParameterSpec ivp = new IvParameterSpec(PrefsHelper.toBytes(iv));
            cipher.init(Cipher.DECRYPT_MODE, key, ivp);
            result = cipher.doFinal(data);
        } catch (NoSuchAlgorithmException e) {
            TrackLog.e(TAG, "[decrypt] no aes algorithm", e);
        } catch (NoSuchPaddingException e) {
            TrackLog.e(TAG, "[decrypt] no such padding", e);
        } catch (InvalidKeyException e) {
            TrackLog.e(TAG, "[decrypt] invalid key present", e);
        } catch (InvalidAlgorithmParameterException e) {
            TrackLog.e(TAG, "[decrypt] invalid algorithm parameter", e);
        } catch (IllegalBlockSizeException e) {
            TrackLog.e(TAG, "[decrypt] invalid block size", e);
        } catch (BadPaddingException e) {
            TrackLog.e(TAG, "[decrypt] padding is not supported", e);
        }
        return result;
    }
}
