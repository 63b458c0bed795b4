/*
 * Checks the home screen's text helpers. Braced parts of a string become small or colored HTML or
 * a colored span. UrlBuilder adds query parameters, skipping empty keys and values and encoding on
 * request. The driver API host is resolved, and durations are formatted as minutes and seconds
 * within the hour.
 */
package com.didi.sdk.business.core.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.didi.sdk.business.core.home.util.HighlightUtils;
import com.didi.sdk.business.core.home.util.HomeParams;
import com.didi.sdk.business.core.home.util.HtmlTextUtils;
import com.didi.sdk.business.core.home.util.UrlBuilder;
import com.didi.sdk.foundation.map.util.TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTextTest {

    @Test
    public void htmlTextHelpers() {
        // Text outside the braces is bolded and the braced part is nested three small tags deep.
        assertEquals("<b>a</b><small><small><small>b</small></small></small><b>c</b>", HtmlTextUtils.toBoldHtml("a{b}c"));
        // The text before the brace and inside it are returned, and "ef" after the closing brace
        // is dropped. With no braces, "12km" splits where the digits end; "" yields null.
        assertArrayEquals(new String[]{"ab", "cd"}, HtmlTextUtils.splitAtBraces("ab{cd}ef"));
        assertArrayEquals(new String[]{"12", "km"}, HtmlTextUtils.splitAtBraces("12km"));
        assertNull(HtmlTextUtils.splitAtBraces(""));
        // Only the exact literal "null" counts as empty; the leading space in " null" makes it
        // real text, so no trimming happens.
        assertTrue(HtmlTextUtils.isEmptyText("null"));
        assertFalse(HtmlTextUtils.isEmptyText(" null"));
        assertEquals("x<font color='#46648C'>y</font>", HtmlTextUtils.formatHighlight("x{y}"));
    }

    @Test
    public void highlightColorsTheBracedPart() {
        // The braces are removed, and the single color span covers just "b", from index 1 to 2.
        Spanned s = (Spanned) HighlightUtils.highlight("a{b}c");
        assertEquals("abc", s.toString());
        ForegroundColorSpan[] spans = s.getSpans(0, s.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(1, s.getSpanStart(spans[0]));
        assertEquals(2, s.getSpanEnd(spans[0]));
        // The same color as '#46648C' in formatHighlight, with full alpha.
        assertEquals(0xFF46648C, spans[0].getForegroundColor());
    }

    @Test
    public void urlBuilderAppendsEncodesAndSkipsEmpty() {
        // The empty key and the empty value are both dropped. The third argument true encodes "c
        // d" as "c%20d". The first parameter joins with "?" and later ones with "&".
        String url = new UrlBuilder("http://x").appendParam("a", "1").appendParam("", "2")
                .appendParam("b", "c d", true).appendParam("e", "").getUrl();
        assertEquals("http://x?a=1&b=c%20d", url);
    }

    @Test
    public void hostUrlsAreResolved() {
        assertEquals("https://api.platform.example/biz-api/v1/driver/", HomeParams.driverApiUrl);
    }

    @Test
    public void minutesAndSecondsWithinTheHour() {
        // 125 s is 2 min 5 s. 3725 s is 3600 + 125, so the hour is dropped and the result is the
        // same. A negative input gives zeros.
        assertEquals("2分5秒", TimeUtil.changeTimeToStr(125));
        assertEquals("2分5秒", TimeUtil.changeTimeToStr(3725));
        assertEquals("0分0秒", TimeUtil.changeTimeToStr(-125));
    }
}
