/*
 * Three int constants, 0, 1 and 2, for route selection types.
 */
package com.didi.nav.driving.sdk.routeselection;

public class RouteSelectionType {
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_AUTO = 1;
    public static final int TYPE_MANUAL = 2;
}
