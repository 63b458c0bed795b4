/*
 * Checks that app start gives the map search SDK a config holding the application context, the
 * source type and a supplier of driver info. Signing in and setting the city before calling
 * getDriverInfo shows the info reflects account and location state at the time of the call, while
 * the other fields are compared with fixed expected values.
 */
package com.peltelin.driver.app.third.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.business.api.MapSearchSdk;
import com.didi.sdk.business.api.AccountService;
import com.didi.sdk.business.api.MapSearchConfig;
import com.didi.sdk.foundation.protobuf.SourceType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapInitHelperTest {

    /**
     * Sign-in state is shared between tests, so it is cleared after this one.
     */
    @After
    public void signOut() {
        AccountService.getInstance().signOut();
    }

    @Test
    public void appStartHandsTheMapSdkADriverInfoSupplier() {
        MapSearchConfig config = MapSearchSdk.getInstance().getConfig();
        assertSame(RuntimeEnvironment.getApplication(), config.context);
        assertEquals(SourceType.SourceTypeHonghu, config.sourceType);

        // The joined string below checks token, driver id, phone, ticket and city in one
        // assertion, in this sign-in argument order.
        AccountService.getInstance().signIn("tok", "d7", "138", "tk");
        LocationService.getInstance().setCityName("Hangzhou");
        SugDriverInfo info = config.getDriverInfo();
        assertEquals("tok|d7|138|tk|Hangzhou", info.token + "|" + info.driverId + "|"
                + info.driverPhoneNum + "|" + info.ticket + "|" + info.cityName);
        assertEquals(260, info.bizType);
        assertEquals("1001|1|default|#FF3366CC", info.accessKeyId + "|" + info.companyId + "|"
                + info.appMarketChannel + "|" + info.textCursorColor);
        assertEquals(598, info.productId);
        assertEquals(3000, info.roadDestDist);
        assertEquals("1", info.caseId);
    }
}
