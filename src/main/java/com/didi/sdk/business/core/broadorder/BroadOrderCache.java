package com.didi.sdk.business.core.broadorder;

import com.didi.sdk.business.core.broadorder.model.BroadOrder;

/** The order being offered, kept from its push until a result or a cancel ends it. */
public final class BroadOrderCache {

    /** The cached order and whether it can still be grabbed or refused. */
    public static final class CacheState {
        private final BroadOrder order;
        private final boolean ended;

        CacheState(BroadOrder order, boolean ended) {
            this.order = order;
            this.ended = ended;
        }

        public BroadOrder getOrder() {
            return order;
        }

        /** No order, or its order was cancelled or already decided. */
        public boolean isIllegal() {
            return order == null || ended;
        }
    }

    private static final BroadOrderCache INSTANCE = new BroadOrderCache();

    private volatile CacheState state = new CacheState(null, false);

    private BroadOrderCache() {
    }

    public static BroadOrderCache getInstance() {
        return INSTANCE;
    }

    public CacheState getCacheState() {
        return state;
    }

    public void put(BroadOrder order) {
        state = new CacheState(order, false);
    }

    /** Ends the cached order when the id names it (a cancel or a result of the order). */
    public void end(String oid) {
        BroadOrder order = state.order;
        if (order != null && order.mOid != null && order.mOid.equals(oid)) {
            state = new CacheState(order, true);
        }
    }

    public void clear() {
        state = new CacheState(null, false);
    }
}
