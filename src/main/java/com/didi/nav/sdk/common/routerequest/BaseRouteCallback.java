/*
 * Abstract route requester that keeps the construction-time Android context and whatever callback
 * setCallback last stored.
 */
package com.didi.nav.sdk.common.routerequest;

import android.content.Context;

public abstract class BaseRouteCallback implements RouteRequestContract.Requester
{
    /**
     * Stays null until setCallback runs, so subclasses should check it before notifying.
     */
    protected RouteRequestContract.Callback listener;
    protected final Context context;

    public BaseRouteCallback(Context context)
    {
        this.context = context;
    }

    @Override
    public void setCallback(RouteRequestContract.Callback callback)
    {
        listener = callback;
    }
}
