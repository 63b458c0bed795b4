package com.kf.universal.auth.api.verify.bean;

/** The reply body that the RPC client parses for a VerifyApi call. */
public class BindUrlBean {
}
