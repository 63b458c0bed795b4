/*
 * Checks two hybrid web pieces: DummyWebResponse has to return the mime type, encoding and stream
 * it was built with and reject a redirect status, and the web performance script template has to
 * take seven format arguments in order.
 */
package com.didi.onehybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.didi.onehybrid.business.FusionConstantsKt;
import com.didi.onehybrid.business.function.cache.DummyWebResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class HybridTypesTest {

    @Test
    public void dummyResponseGivesBackItsValues() {
        InputStream data = new ByteArrayInputStream(new byte[] {1, 2});
        DummyWebResponse response = new DummyWebResponse("text/html", "utf-8", data);
        assertEquals("text/html", response.getMimeType());
        assertEquals("utf-8", response.getEncoding());
        // assertSame shows that the stream is handed back as the same object.
        assertSame(data, response.getData());
        // Before any status is set, the code is 0 and the reason phrase is null.
        assertEquals(0, response.getStatusCode());
        assertNull(response.getReasonPhrase());

        response.setStatusCodeAndReasonPhrase(200, "OK");
        // A 302 is rejected with IllegalArgumentException, and the assertions after it show that
        // the earlier 200 and "OK" survive the failed call.
        assertThrows(IllegalArgumentException.class, () -> response.setStatusCodeAndReasonPhrase(302, "Found"));
        assertEquals(200, response.getStatusCode());
        assertEquals("OK", response.getReasonPhrase());
    }

    @Test
    public void performanceScriptTakesItsSevenValues() {
        // String.format throws if the template asks for more than the seven arguments given, and
        // the checks show 123 written as a bare number, the url quoted, and the last value used as
        // async_load.
        String script = String.format(FusionConstantsKt.WEB_PERFORMANCE_SCRIPT,
                123, "https://h5.example/p", "b1", "cold", "wifi", "acme", "1");
        assertTrue(script.startsWith("javascript:(function () {"));
        assertTrue(script.contains("window.FKMetrics.webviewLoadTime = 123;"));
        assertTrue(script.contains("window.FKMetrics.url='https://h5.example/p';"));
        assertTrue(script.contains("window.FKMetrics.async_load='1';"));
    }
}
