package com.didichuxing.swarm.launcher;

/** The plug-in launcher's types that its pieces implement. */
public final class Launcher {

    private Launcher() {
    }

    /** Keeps the offset between the server's clock and this device's, in milliseconds. */
    public interface TimeOffsetStore {

        void setOffset(long offset);

        long getOffset();
    }
}
