package com.didi.sdk.business.api;

/** The driver's orders. */
public interface OrderServiceProvider {

    /** What every order has. */
    interface BaseOrder {
        int getBookingType();

        int getProductId();
    }
}
