/*
 * Builds a time token from the current Unix time in seconds, shifted by the offset of a registered
 * TimeOffsetService if one exists, and encodes it to the requested length.
 */
package com.didichuxing.swarm.launcher;

import com.didichuxing.swarm.toolkit.TimeOffsetService;
import com.didichuxing.swarm.toolkit.TimeTokenService;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.launch.Framework;

public class TimeTokenServiceImpl implements TimeTokenService {

    private final Framework framework;

    TimeTokenServiceImpl(Framework framework) {
        this.framework = framework;
    }

    @Override
    public String getTimeToken(int length) {
        BundleContext bc = framework.getBundleContext();
        ServiceReference<TimeOffsetService> reference = bc.getServiceReference(TimeOffsetService.class);
        // Without a registered offset service, the token uses unadjusted device time.
        TimeOffsetService helper = null != reference ? bc.getService(reference) : null;
        int time = (int) (System.currentTimeMillis() / 1000);
        if (null != helper) {
            // The offset is divided as milliseconds, so 90500 adds 90 seconds because integer
            // division truncates; the following ungetService balances the earlier getService.
            time += (int) (helper.getTimeOffset() / 1000);
            bc.ungetService(reference);
        }
        return TimeTokenEncoder.encode(time, length);
    }
}
