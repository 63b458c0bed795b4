package com.didi.sdk.business.core.broadorder.view.helper;

/**
 * Lets one button action through per order: once an action is locked, every action is refused
 * until {@link #reset()}.
 */
public class ClickGuard {
    private static final int NONE = -1;

    private int lockedAction = NONE;

    public void reset() {
        lockedAction = NONE;
    }

    public boolean isLocked(int action) {
        return lockedAction != NONE;
    }

    public void lock(int action) {
        lockedAction = action;
    }
}
