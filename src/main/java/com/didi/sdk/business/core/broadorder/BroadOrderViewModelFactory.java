package com.didi.sdk.business.core.broadorder;

import com.didi.sdk.business.api.BroadOrderManager;

/** Gives the broad-order view model the source of its orders and results. */
public class BroadOrderViewModelFactory {

    public BroadOrderManager getOrderSource() {
        return BroadOrderManager.getInstance();
    }
}
