package com.didi.sdk.business.api;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for the map engine: each map is a plain text view that shows the route info it is
 * given and keeps it ({@link #getLastRouteInfo()}), so a run can read back what the map drew.
 */
public final class MapServiceFactory {

    private static final MapServiceFactory INSTANCE = new MapServiceFactory();

    private volatile String lastRouteInfo;

    private MapServiceFactory() {
    }

    public static MapServiceFactory getInstance() {
        return INSTANCE;
    }

    public MapServiceProvider.MapService createMapService(Context context, Bundle options, int mapType) {
        final TextView view = new TextView(context);
        return new MapServiceProvider.MapService() {
            @Override
            public void bindLifecycle(LifecycleOwner owner) {
            }

            @Override
            public View getView() {
                return view;
            }

            @Override
            public void setMapRouteInfo(String routeInfo) {
                lastRouteInfo = routeInfo;
                view.setText(routeInfo);
            }
        };
    }

    /** The route info the latest map was given. */
    public String getLastRouteInfo() {
        return lastRouteInfo;
    }
}
