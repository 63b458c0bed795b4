package com.didi.sdk.audiorecorder.model;

/** Stand-in for the trip-recording SDK: the server's answer to an upload. */
public class UploadResponse {
    public int errno;
    public String errmsg;
    public int retry;
}
