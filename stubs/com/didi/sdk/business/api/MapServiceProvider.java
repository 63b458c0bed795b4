package com.didi.sdk.business.api;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/** Stand-in for the map engine's service type: a map view that shows an order's route. */
public interface MapServiceProvider {

    /** One map: its view, bound to a lifecycle, showing the route it was last given. */
    interface MapService {
        void bindLifecycle(LifecycleOwner owner);

        View getView();

        void setMapRouteInfo(String routeInfo);
    }

    /** A place on the map (an order's start or end). */
    interface Poi {
    }
}
