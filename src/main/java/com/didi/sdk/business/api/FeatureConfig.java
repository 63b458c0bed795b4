package com.didi.sdk.business.api;

import com.didi.sdk.business.core.broadorder.R;
import com.peltelin.driver.app.BaseApplication;

/** Build switches of the business screens, read from resources. */
public final class FeatureConfig {

    private static final FeatureConfig INSTANCE = new FeatureConfig();

    private FeatureConfig() {
    }

    public static FeatureConfig getInstance() {
        return INSTANCE;
    }

    /** The order card layout, with wider margins around the broad-order buttons. */
    public boolean isCardLayoutEnabled() {
        return BaseApplication.getAppContext().getResources().getBoolean(R.bool.hh_broadorder_card_layout_enabled);
    }
}
