/*
 * A mutable builder that grows one URL string. Each accepted appendParam call adds a '?' or '&'
 * separator when needed, then key=value, optionally percent-encoded. Calls chain, and their order
 * sets the order of the parameters. getUrl returns the current string.
 */
package com.didi.sdk.business.core.home.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds a URL by appending query parameters to it.
 */
public class UrlBuilder {
    private String url;

    public UrlBuilder(String url) {
        this.url = url;
    }

    public UrlBuilder appendParam(String key, String value) {
        return appendParam(key, value, false);
    }

    public UrlBuilder appendParam(String key, String value, boolean encode) {
        // A parameter whose key or value is null or empty is skipped silently, and the URL stays
        // unchanged.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            ensureQueryStart();
            appendParamValue(key, value, encode);
        }
        return this;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * "a?x=1" gets "&", "a" gets "?", and a URL ending in '?' or '&' gets nothing. An empty URL
     * gets no separator, so the result starts directly with key=value.
     */
    private void ensureQueryStart() {
        if (TextUtils.isEmpty(this.url)) {
            return;
        }
        if (this.url.endsWith("?") || this.url.endsWith("&")) {
            return;
        }
        if (this.url.contains("?")) {
            this.url = this.url.concat("&");
        } else {
            this.url = this.url.concat("?");
        }
    }

    private void appendParamValue(String key, String value, boolean encode) {
        this.url = this.url.concat(key).concat("=");
        if (encode) {
            try {
                // URLEncoder writes spaces as '+', so they are rewritten to %20 below. A literal
                // '+' was already encoded as %2B and is not affected. The fallback encodes with
                // the platform default charset.
                value = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                value = URLEncoder.encode(value);
            }
            if (!TextUtils.isEmpty(value)) {
                value = value.replaceAll("\\+", "%20");
            }
            this.url = this.url.concat(value);
            return;
        }
        this.url = this.url.concat(value);
    }

    private static String extractQueryTail(String url) {
        String str = null;
        String[] queryArray = url.trim().split("[?]");
        int queryLength = url.trim().length();
        if (queryLength > 1 && queryArray.length > 1) {
            for (int i = 1; i < queryArray.length; i++) {
                str = queryArray[i];
            }
        }
        return str;
    }
}
