/*
 * Keeps a time offset in memory as a plain long that starts at zero; the framework passed to the
 * constructor is not stored.
 */
package com.didichuxing.swarm.launcher;

import org.osgi.framework.launch.Framework;

public class ServerTimeOffset implements Launcher.TimeOffsetStore {

    private long offset = 0;

    ServerTimeOffset(Framework framework) {
    }

    @Override
    public void setOffset(long offset) {
        this.offset = offset;
    }

    @Override
    public long getOffset() {
        return offset;
    }

}
