package com.didi.sdk.business.core.broadorder.model;

/** Extra values a grab may carry; the screens pass none. */
public class GrabOrderParam {
}
