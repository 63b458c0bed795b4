/*
 * Turns short markup strings into styled text. A '{' … '}' pair marks a span that is colored,
 * bolded and colored, or shrunk, and '\n' becomes a line break. Html.fromHtml then builds the
 * displayed text. Theme highlight colors pass through normalizeColor, which strips alpha and falls
 * back to HighlightUtils.highlightColor. Null-safe checks and resource-string lookups sit
 * alongside as helpers.
 */
package com.didi.sdk.business.core.home.util;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.didi.sdk.business.api.LogApi;
import com.didi.sdk.business.api.ThemeApi;

import java.util.List;

public final class HtmlTextUtils {
    private static final String boldOpenSmallTag = "</b><small><small><small>";
    private static final String boldOpenTag = "<b>";
    private static final String closeBoldTag = "</b>";
    private static final String closeBrace = "}";
    private static final String openBrace = "{";
    private static final String smallToBoldTag = "</small></small></small><b>";

    /**
     * Null, whitespace-only text and the literal word null all count as empty. Every formatter
     * below returns such input unchanged.
     */
    public static boolean isEmptyText(String text) {
        return text == null || text.trim().length() <= 0 || "null".equals(text);
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static String getFormattedString(Context context, int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }

    /**
     * The same reference, including both null, counts as equal. Otherwise the non-null side's
     * equals decides, so exactly one null gives false.
     */
    public static boolean isEqualText(String text1, String text2) {
        if (text1 != text2) {
            return text1 != null ? text1.equals(text2) : text2.equals(text1);
        }
        return true;
    }

    /**
     * Returns HTML source, not styled text. With theme color #46648C, "Fare {12}" becomes "Fare
     * <font color='#46648C'>12</font>". Each brace is replaced on its own, so unbalanced braces
     * yield unbalanced tags.
     */
    public static String formatHighlight(String string) {
        if (!isEmptyText(string)) {
            String color = ThemeApi.getInstance().getHighlightColor();
            return string.replace("{", "<font color='" + normalizeColor(color) + "'>").replace("}", "</font>").replace("\n", "<br>");
        }
        return string;
    }

    private static String applyFontColor(String str, String fontColor) {
        if (!isEmptyText(str)) {
            return str.replace("{", "<font color='" + fontColor + "'>").replace("}", "</font>").replace("\n", "<br>");
        }
        return str;
    }

    private static String applyBoldColor(String str, String fontColor) {
        if (!isEmptyText(str)) {
            return str.replace("{", "<strong><font color='" + fontColor + "'>").replace("}", "</font></strong>").replace("\n", "<br>");
        }
        return str;
    }

    /**
     * bold chooses the strong-wrapped markup. Empty input comes back as the original source object
     * rather than parsed HTML.
     */
    public static CharSequence toSpannedText(String source, String color, boolean bold) {
        CharSequence charSequence = source;
        if (!isEmptyText(source)) {
            if (bold) {
                charSequence = Html.fromHtml(applyBoldColor(source, color));
            } else {
                charSequence = Html.fromHtml(applyFontColor(source, color));
            }
        }
        return charSequence;
    }

    public static CharSequence toSpannedText(String source, String fontColor) {
        return toSpannedText(source, fontColor, false);
    }

    public static CharSequence toSpannedHighlight(String source) {
        return toSpannedText(source, normalizeColor(ThemeApi.getInstance().getHighlightColor()));
    }

    public static CharSequence toSpannedDefault(String source, boolean bold) {
        return toSpannedText(source, normalizeColor(ThemeApi.getInstance().getHighlightColor()), bold);
    }

    // Drops the alpha part of #AARRGGBB colors; falls back to the default color for invalid values.
    private static String normalizeColor(String originalColor) {
        String color;
        // Lengths outside 7 to 9 are logged and replaced by the default color.
        if (originalColor.length() > 9 || originalColor.length() < 7) {
            LogApi.getInstance().log("不合法的十六进制颜色值");
            color = HighlightUtils.highlightColor;
        } else if (originalColor.length() == 9) {
            // Example: in "#FF46648C" the alpha is "FF" at positions 1-2, and removing its first
            // occurrence gives "#46648C".
            String alpha = originalColor.substring(1, 3);
            color = originalColor.replaceFirst(alpha, "");
        } else if (originalColor.length() == 7) {
            color = originalColor;
        } else {
            // A length of 8 matches no branch above and ends here with the default color.
            color = HighlightUtils.highlightColor;
        }
        return color;
    }

    public static CharSequence toBoldSpanned(String source) {
        if (!isEmptyText(source)) {
            return Html.fromHtml(toBoldHtml(source));
        }
        return source;
    }

    /**
     * "12{km}" becomes "<b>12</b><small><small><small>km</small></small></small><b></b>". The
     * brace closes the bold text, the enclosed part is shrunk three steps, and bold then reopens.
     */
    public static String toBoldHtml(String source) {
        if (!isEmptyText(source)) {
            String boldText = boldOpenTag + source + closeBoldTag;
            return boldText.replace("{", boldOpenSmallTag).replace("}", smallToBoldTag);
        }
        return source;
    }

    public static boolean isNotEmpty(List list) {
        return list != null && list.size() != 0;
    }

    /**
     * "Total {5} km" gives ["Total ", "5"], and text after '}' is dropped. Without a valid pair,
     * "abc" gives ["ab", "c"], while "a" throws in substring and gives ["a", null]. Null or empty
     * input returns null, not an array.
     */
    public static String[] splitAtBraces(String source) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        String[] result = new String[2];
        int startIndex = source.indexOf(openBrace);
        int endIndex = source.indexOf(closeBrace);
        if (startIndex != -1 && endIndex != -1 && startIndex < endIndex) {
            result[0] = source.substring(0, startIndex);
            result[1] = source.substring(startIndex + 1, endIndex);
        } else {
            try {
                result[0] = source.substring(0, 2);
                result[1] = source.substring(2);
            } catch (Exception e) {
                result[0] = source;
                result[1] = null;
            }
        }
        return result;
    }

    private HtmlTextUtils() {
    }
}
