package com.didi.security.wireless.adapter;

/** Stand-in for the security SDK's callback: the signed-in user's values, read when needed. */
public interface SecurityInitCallback {
    String getPhone();

    String getUid();

    String getTicket();

    void onInit(int code);
}
