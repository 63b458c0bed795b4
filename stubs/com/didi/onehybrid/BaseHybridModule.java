package com.didi.onehybrid;

import com.didi.onehybrid.container.HybridableContainer;

/**
 * Stand-in for the hybrid web container's module base: a JS-bridge module gets the container
 * (and through it the container's activity) it serves.
 */
public class BaseHybridModule {

    protected HybridableContainer mHybridContainer;

    public BaseHybridModule(HybridableContainer hybridableContainer) {
        this.mHybridContainer = hybridableContainer;
    }
}
