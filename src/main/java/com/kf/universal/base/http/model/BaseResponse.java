package com.kf.universal.base.http.model;

import com.google.gson.JsonElement;

/** A pay server's reply envelope: errno 0 is success, and data holds the JSON payload. */
public class BaseResponse {
    public int errno;
    public String errmsg;
    public JsonElement data;
}
