package com.didi.sdk.tools.utils;

import com.didi.sdk.business.core.home.util.HtmlTextUtils;

public final class TextColorUtils {

    private TextColorUtils() {
    }

    /** Shows the parts of the text in braces in the given color, e.g. "a{b}c" with b colored. */
    public static CharSequence highlight(String content, String color) {
        return HtmlTextUtils.toSpannedText(content, color);
    }
}
