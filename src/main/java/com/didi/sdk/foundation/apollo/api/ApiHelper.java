/*
 * Holder with no members; the private constructor blocks other classes from creating instances.
 */
package com.didi.sdk.foundation.apollo.api;

public final class ApiHelper {

    private ApiHelper() {
    }

}
