package com.kf.universal.base.http.model;

/** A failed pay call: the server's errno and errmsg, or -1 and a local message. */
public class Error {
    public final int errno;
    public final String errmsg;

    public Error(int errno, String errmsg) {
        this.errno = errno;
        this.errmsg = errmsg;
    }
}
