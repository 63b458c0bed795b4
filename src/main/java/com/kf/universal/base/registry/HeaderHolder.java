/*
 * Keeps one static HeaderProvider; setHeaders overwrites it, and getHeaders returns null before
 * any set.
 */
package com.kf.universal.base.registry;

import com.kf.universal.base.params.provider.HeaderProvider;

public class HeaderHolder {
    private static HeaderProvider headers;

    public static HeaderProvider getHeaders() {
        return headers;
    }

    public static void setHeaders(HeaderProvider headers) {
        HeaderHolder.headers = headers;
    }
}
