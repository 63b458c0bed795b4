package com.didi.payment.base.model;

/** A pay web page to open: its url and title. */
public class PayInfo {
    public String url;
    public String title;
}
