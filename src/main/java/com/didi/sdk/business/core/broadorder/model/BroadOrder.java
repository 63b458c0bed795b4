package com.didi.sdk.business.core.broadorder.model;

/** An order offered to the driver by a new-order push. */
public class BroadOrder {
    /** The system assigns the order to this driver: accept or refuse. */
    public static final int TYPE_ASSIGN = 0;
    /** The order is offered to several drivers: grab it or let it pass. */
    public static final int TYPE_GRAB = 1;

    public String mOid;
    public int mOrderType;
    public String mFrom;
    public int productCategory;
    public int mLeftRefuseCount;
    /** Seconds the driver has to decide. */
    public int mWaitTime;
    public String mTWaitDesc;
    public String transParams;
    public String mOrderDesc;
    public String mStartName;
    public String mDestName;
    public double mStartLat;
    public double mStartLng;
    public double mDestLat;
    public double mDestLng;

    public String getOrderId() {
        return mOid;
    }

    public int getOrderType() {
        return mOrderType;
    }

    /** The route the map draws: "startLat,startLng;destLat,destLng". */
    public String getMapRouteInfo() {
        return mStartLat + "," + mStartLng + ";" + mDestLat + "," + mDestLng;
    }

    @Override
    public String toString() {
        return "BroadOrder{oid=" + mOid + ", type=" + mOrderType + ", " + mStartName + " -> " + mDestName + "}";
    }
}
