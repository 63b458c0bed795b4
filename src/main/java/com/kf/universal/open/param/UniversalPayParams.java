package com.kf.universal.open.param;

/** The order that is being paid, as the host hands it to the pay module. */
public class UniversalPayParams {
    public int bid;
    public String oid;
    public int orderStatus;
    public String carLevel;
    public boolean isPrepay;
    public int source;
}
