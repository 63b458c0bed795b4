package com.didi.payment.sign.server.bean;

/** A sign-up marketing reply: errNo 0 is success. */
public class SignSucDialogResponse {
    public int errNo;
}
