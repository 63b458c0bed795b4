/*
 * Pairs an OSGi bundle, fixed at construction, with a started flag that can be changed afterwards.
 */
package com.didichuxing.swarm.launcher;

import org.osgi.framework.Bundle;

class ModuleInfo {

    public boolean isStarted() {
        return started;
    }

    public synchronized void setStarted(boolean started) {
        this.started = started;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public ModuleInfo(Bundle bundle) {
        this.bundle = bundle;
    }

    private final Bundle bundle;
    /**
     * Defaults to false until setStarted(true) is called.
     */
    private boolean started;

}
