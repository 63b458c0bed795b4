package com.didi.sdk.business.core.broadorder.feature;

import com.didi.sdk.business.core.broadorder.R;
import com.peltelin.driver.app.BaseApplication;

/** Whether a tap checks the order cache first and ends at once when the order is gone. */
public final class BroadOrderFeature {

    private BroadOrderFeature() {
    }

    public static boolean isEnabled() {
        return BaseApplication.getAppContext().getResources().getBoolean(R.bool.hh_broadorder_cache_check_enabled);
    }
}
