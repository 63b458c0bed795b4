package com.didi.nav.driving.sdk.params;

/**
 * 导航业务参数，保存当前司机 ID
 */
public final class NavParams {

    private static final NavParams INSTANCE = new NavParams();

    private volatile String driverId = "";

    private NavParams() {
    }

    public static NavParams getInstance() {
        return INSTANCE;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
