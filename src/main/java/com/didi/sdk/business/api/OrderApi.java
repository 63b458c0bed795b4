package com.didi.sdk.business.api;

import com.didi.sdk.business.core.broadorder.BroadOrderCache;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.model.BroadOrderActionReq;
import com.didi.sdk.foundation.push.didi.DiPushCenter;

/**
 * The order being offered and the driver's answers to it. Grab and refuse go to the order server
 * on the push link; the server answers a grab with a strive-result push.
 */
public final class OrderApi {
    /** Push link message type of a grab. */
    public static final int MSG_TYPE_STRIVE_ORDER = 0x0301;
    /** Push link message type of a refusal. */
    public static final int MSG_TYPE_REFUSE_ORDER = 0x0302;

    private static final OrderApi INSTANCE = new OrderApi();

    private OrderApi() {
    }

    public static OrderApi getInstance() {
        return INSTANCE;
    }

    /** The id of the order being offered, or "" when there is none. */
    public String getOrderId() {
        BroadOrder order = BroadOrderCache.getInstance().getCacheState().getOrder();
        return order == null || order.mOid == null ? "" : order.mOid;
    }

    /** Sends a grab of the order; false when the push link is down. */
    public boolean striveOrder(String oid) {
        return send(MSG_TYPE_STRIVE_ORDER, oid);
    }

    /** Sends a refusal of the order; false when the push link is down. */
    public boolean refuseOrder(String oid) {
        return send(MSG_TYPE_REFUSE_ORDER, oid);
    }

    private boolean send(int type, String oid) {
        if (!DiPushCenter.INSTANCE.isConnected()) {
            BusinessLogger.getInstance().warn("OrderApi", "push link down, not sent: " + type + " " + oid);
            return false;
        }
        DiPushCenter.sendMessage(type, new BroadOrderActionReq(oid, UserSession.getInstance().getUserId()));
        return true;
    }
}
