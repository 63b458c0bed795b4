package com.didichuxing.tracklib.util;

import com.didichuxing.tracklib.common.Constants;

import java.nio.charset.Charset;

public class PrefsHelper {

    private PrefsHelper() {
    }

    /** The text's bytes in the tracker's charset (UTF-8). */
    public static byte[] toBytes(String text) {
        return text.getBytes(Charset.forName(Constants.CHARSET_UTF8));
    }
}
