/*
 * Checks how third-party and status codes are converted into result codes, including success codes
 * that convert to an empty string and null or empty input that converts to a default.
 */
package com.unionpay.tsmservice.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultCodesTest {

    @Test
    public void convertsThirdPartyCodes() {
        assertEquals("", ResultCodes.convertThirdPartyCode("000000"));
        assertEquals("20001", ResultCodes.convertThirdPartyCode("THIRD_PARTY_SDK_0001"));
        assertEquals("20044", ResultCodes.convertThirdPartyCode("THIRD_PARTY_SDK_0002"));
        assertEquals("20045", ResultCodes.convertThirdPartyCode("THIRD_PARTY_SDK_0003"));
        // A third-party code missing from the table gets a 2 in front, so 1234 becomes 21234.
        assertEquals("21234", ResultCodes.convertThirdPartyCode("1234"));
        assertEquals("20000", ResultCodes.convertThirdPartyCode(null));
        assertEquals("20000", ResultCodes.convertThirdPartyCode(""));
    }

    @Test
    public void convertsStatusCodes() {
        assertEquals("", ResultCodes.convertStatusCode("0000"));
        assertEquals("00001", ResultCodes.convertStatusCode("10001"));
        assertEquals("00004", ResultCodes.convertStatusCode("10017"));
        // A status code missing from the table gets a 1 in front, so 10002 becomes 110002.
        assertEquals("110002", ResultCodes.convertStatusCode("10002"));
        assertEquals("00000", ResultCodes.convertStatusCode(null));
    }
}
