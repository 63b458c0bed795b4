package com.didi.onehybrid.api.wrapper;

import java.io.InputStream;
import java.util.Map;

/** A web resource handed to the hybrid web view in place of a network response. */
public interface IWebResourceResponse {

    void setMimeType(String mimeType);

    String getMimeType();

    void setEncoding(String encoding);

    String getEncoding();

    void setStatusCodeAndReasonPhrase(int statusCode, String reasonPhrase);

    int getStatusCode();

    String getReasonPhrase();

    void setData(InputStream data);

    InputStream getData();

    Object getOriginEntity();

    void setResponseHeaders(Map<String, String> headers);

    Map<String, String> getResponseHeaders();
}
