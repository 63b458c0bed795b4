package com.didi.sdk.business.core.broadorder.view.helper;

/**
 * Keeps the two button actions apart: once an action is locked, the other action is refused until
 * {@link #reset()}; the locked action itself can be tried again.
 */
public class ClickGuard {
    private static final int NONE = -1;

    private int lockedAction = NONE;

    public void reset() {
        lockedAction = NONE;
    }

    public boolean isLocked(int action) {
        return lockedAction != NONE && lockedAction != action;
    }

    public void lock(int action) {
        lockedAction = action;
    }
}
