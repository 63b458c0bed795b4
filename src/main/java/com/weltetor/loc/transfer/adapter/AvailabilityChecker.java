package com.weltetor.loc.transfer.adapter;

import android.content.Context;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

/**
 * Loadable as a service interface; check takes either an activity or an application context.
 */
@ServiceInterface
public interface AvailabilityChecker {

    /**
     * @param context activity | application
     * @return 是否可用
     */
    boolean check(Context context);

}
