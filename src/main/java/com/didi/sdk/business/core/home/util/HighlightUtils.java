/*
 * Wraps TextColorUtils so callers highlight text in one fixed hex color, which HtmlTextUtils also
 * uses as its fallback color.
 */
package com.didi.sdk.business.core.home.util;

import com.didi.sdk.tools.utils.TextColorUtils;

public final class HighlightUtils {
    public static final String highlightColor = "#46648C";

    private HighlightUtils() {
    }

    public static CharSequence highlight(String content) {
        return TextColorUtils.highlight(content, highlightColor);
    }
}
